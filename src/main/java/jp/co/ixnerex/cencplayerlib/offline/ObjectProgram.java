/*
 * Dimension resource ids for the thumbnails of library rows.
 */
package jp.co.ixnerex.cencplayerlib.offline;

/** Thumbnail dimensions of the library rows. */
public final class ObjectProgram {
    private ObjectProgram() {}
    /**
     * The Max names are aliases of the Limit ids, not separate dimensions.
     */
    public static final int thumbnailWidth = R.dimen.thumbnailWidth, thumbnailHeight = R.dimen.thumbnailHeight,
            thumbnailWidthLimit = R.dimen.thumbnailWidthLimit, thumbnailHeightLimit = R.dimen.thumbnailHeightLimit,
            thumbnailMaxWidth = thumbnailWidthLimit, thumbnailMaxHeight = thumbnailHeightLimit;
}
