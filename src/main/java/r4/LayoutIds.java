package r4;

/** Mask image of the look-down menu of the video sphere. */
public final class LayoutIds {
    public static final int menuMask = app.R.drawable.vr_menu_mask;
}
