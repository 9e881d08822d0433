package r4;

/** Mask image of the look-down menu of the video sphere. */
public final class VrMenuImages {
    public static final int menuMask = app.R.drawable.vr_menu_mask;
}
