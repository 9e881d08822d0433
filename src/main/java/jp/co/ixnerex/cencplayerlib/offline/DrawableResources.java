package jp.co.ixnerex.cencplayerlib.offline;

/** Icons of the offline screens; the list icons are decoded with BitmapFactory, so they are bitmaps. */
public final class DrawableResources {
    private DrawableResources() {}
    public static final int alertIcon = android.R.drawable.ic_dialog_alert, updateIcon = android.R.drawable.ic_dialog_info;
    public static final int iconNotPlayable = R.drawable.offline_icon_not_playable, iconPlayable = R.drawable.offline_icon_playable,
            iconCover = R.drawable.offline_icon_cover, iconDownloading = R.drawable.offline_icon_downloading,
            iconDefault = R.drawable.offline_icon_not_playable, iconDefaultThumbnail = R.drawable.offline_icon_cover,
            iconMarked = R.drawable.offline_icon_cover;
}
