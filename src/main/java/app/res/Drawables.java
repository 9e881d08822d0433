/*
 * Each constant copies one drawable id from app.R under a shorter name, so menu code reads these
 * compile-time values without the resource prefix.
 */
package app.res;

/** Images of the VR menu screen. */
public final class Drawables {
    public static final int start_button = app.R.drawable.vr_start_button;
    public static final int exit_button = app.R.drawable.vr_exit_button;
    public static final int replay_button = app.R.drawable.vr_replay_button;
    public static final int sprite = app.R.drawable.vr_sprite;
    public static final int title = app.R.drawable.vr_title;
}
