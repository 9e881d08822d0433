/*
 * Sets the play and eye-mode button icons from player and view state, through one shared instance
 * that the static block creates; MODULE$ is initialized after that block, so it holds the same
 * object.
 */
package app.ui;

import android.app.Activity;
import android.widget.ImageButton;

import app.logging.R;
import jp.dalrezo.sdk.player.MediaPlayer2;
import app.license.PanoramaLayout;

public final class ButtonIcons {
    public static ButtonIcons INSTANCE = null; static { new ButtonIcons(); }
    /** The same instance under the name VrController reads. */
    public static final ButtonIcons MODULE$ = INSTANCE;
    /**
     * State 1 counts as playing, so it shows the pause icon; any other state shows play.
     */
    public void updatePlayIcon(final MediaPlayer2 player, final Activity activity) {
        ((ImageButton) activity.findViewById(R.id.play_button)).setImageResource((player.getState() != 1) ? R.drawable.ic_play : R.drawable.ic_pause);
    }
    private ButtonIcons() {
        INSTANCE = this;
    }
    /**
     * Eye mode 1 shows the VR or normal icon depending on the VR flag; any other mode shows the
     * alt icon.
     */
    public void updateEyeIcon(final PanoramaLayout vrView, final Activity activity) {
        ((ImageButton) activity.findViewById(R.id.eye_mode_button)).setImageResource((vrView.getEyeMode() != 1) ? R.drawable.ic_eye_mode_alt : (vrView.isVrMode() ? R.drawable.ic_eye_mode_vr : R.drawable.ic_eye_mode_normal));
    }
}
