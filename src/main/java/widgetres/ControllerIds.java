package widgetres;

import jp.co.ixnerex.toaster.R;

/** View ids of the custom MediaController layout's buttons. */
public final class ControllerIds {
    public static final int pause = R.id.controller_pause;
    public static final int rew = R.id.controller_rew;
    public static final int ffwd = R.id.controller_ffwd;

    private ControllerIds() {
    }
}
