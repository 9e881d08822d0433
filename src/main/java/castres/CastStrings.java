package castres;

import jp.co.ixnerex.toaster.R;

/** String resources of the Cast parts (res/values/cast.xml); core.CastStrings is the same holder. */
public final class CastStrings {
    public static final int receiverAppId = R.string.cast_receiver_app_id;
    public static final int playerActivityClass = R.string.cast_player_activity_class;
    public static final int alertTitle = R.string.cast_alert_title;
    public static final int alertMessage = R.string.cast_alert_message;
    public static final int introOverlayTitle = R.string.cast_intro_overlay_title;

    private CastStrings() {
    }
}
