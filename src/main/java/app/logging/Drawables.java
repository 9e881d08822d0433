/*
 * Holds the drawable resource ids for the control panel's button images as int constants. Each is
 * copied from app.R.drawable when the class is initialised, so callers refer to the images through
 * these names rather than the R class.
 */
package app.logging;

/** Images of the in-headset control panel's buttons. */
public final class Drawables {
    public static final int center = app.R.drawable.vr_center;
    public static final int play = app.R.drawable.vr_play;
    public static final int stop = app.R.drawable.vr_stop;
    public static final int after30 = app.R.drawable.vr_after30;
    public static final int before30 = app.R.drawable.vr_before30;
    public static final int after60 = app.R.drawable.vr_after60;
    public static final int before60 = app.R.drawable.vr_before60;
    public static final int close = app.R.drawable.vr_close;
    public static final int vrMode = app.R.drawable.vr_mode;
    public static final int volumeUp = app.R.drawable.vr_volume_up;
    public static final int volumeDown = app.R.drawable.vr_volume_down;
}
