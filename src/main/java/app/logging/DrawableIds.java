/*
 * Holds the drawable resource ids for the VR menu layers' images as int constants, each copied
 * from app.R.drawable.
 */
package app.logging;

/** Images of the VR menu layers. */
public final class DrawableIds {
    public static final int helpImage = app.R.drawable.vr_help_image;
    public static final int libraryButtonImage = app.R.drawable.vr_library_button;
    public static final int settingButtonImage = app.R.drawable.vr_setting_button;
    /**
     * MoviePresenter decodes this image once and uses it as the thumbnail for every movie slot.
     */
    public static final int panoramaImage = app.R.drawable.vr_panorama;
}
