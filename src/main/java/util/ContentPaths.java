package util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

/** Device questions of the CENC player library's screens. */
public final class ContentPaths {
    private ContentPaths() {}

    /** Whether the device is a television (UI mode type TELEVISION). */
    public static boolean isTelevision(Context context) {
        UiModeManager ui = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return ui != null && ui.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
