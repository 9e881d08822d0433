package jp.co.ixnerex.cencplayerlib.offline;

/** Layouts of the offline screens. downloadItem is the library row (LayoutResources.libraryItem). */
public final class LayoutIds {
    private LayoutIds() {}
    public static final int alertDialog = R.layout.offline_alert_dialog, downloadFragment = R.layout.offline_download_fragment,
            downloadRow = R.layout.offline_download_row, downloadItem = R.layout.offline_library_item;
}
