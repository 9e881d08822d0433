/*
 * Static bodies for the WebMasterActivity hooks. On restore, the web master's registry is rebuilt
 * from the bundle before the activity's super onCreate runs. On save, super onSaveInstanceState
 * writes first and the registry is then added to the same bundle.
 */
package app.webmaster;

import android.os.Bundle;

public abstract class ActivityHelper {


    public static void onCreateHook(WebMasterActivity $this) {
    }

    public static void restoreOnCreate(WebMasterActivity $this, Bundle bundle) {
        $this.getWebMaster().restoreRegistry(bundle);
        $this.jp$co$ixnerex$toaster$general$webwins$WebMasterActivity$$super$onCreate(bundle);
    }

    public static void saveOnSaveInstanceState(WebMasterActivity $this, Bundle bundle) {
        $this.jp$co$ixnerex$toaster$general$webwins$WebMasterActivity$$super$onSaveInstanceState(bundle);
        $this.getWebMaster().saveRegistry(bundle);
    }
}
