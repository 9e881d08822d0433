package log;

/** Image that covers the panorama when the licence check refuses it. */
public final class LayoutIds {
    public static final int overlayImage = app.R.drawable.vr_overlay_image;
}
