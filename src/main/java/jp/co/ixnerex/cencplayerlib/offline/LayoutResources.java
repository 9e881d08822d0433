/*
 * Library page layout ids. libraryItem is the same layout that LayoutIds.downloadItem names.
 */
package jp.co.ixnerex.cencplayerlib.offline;

/** Layouts of the library page. */
public final class LayoutResources {
    private LayoutResources() {}
    public static final int libraryFragment = R.layout.offline_library_fragment, libraryItem = R.layout.offline_library_item;
}
