/*
 * An activity hosting a web master that exposes its superclass onCreate and onSaveInstanceState,
 * so ActivityHelper can run registry restore and save around them.
 */
package app.webmaster;

import android.os.Bundle;

public interface WebMasterActivity extends WebMaster.WebMasterHost {
    void jp$co$ixnerex$toaster$general$webwins$WebMasterActivity$$super$onCreate(Bundle bundle);

    void jp$co$ixnerex$toaster$general$webwins$WebMasterActivity$$super$onSaveInstanceState(Bundle bundle);
}
