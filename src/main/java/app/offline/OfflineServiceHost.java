/*
 * Interface an offline host activity implements so OfflineServiceHelper can read its request codes
 * and call its superclass onActivityResult.
 */
package app.offline;

import android.content.Intent;

import jp.co.ixnerex.cencplayerlib.offline.core.OfflineFragment;

public interface OfflineServiceHost extends OfflineFragment.NavigationListener {
    void jp$co$ixnerex$cenclib$OfflineServiceHelperListener$$super$onActivityResult(int requestCode, int resultCode, Intent intent);

    int REQUEST_CODE_SETTINGS();

    int REQUEST_CODE_STORAGE_SELECT();
}
