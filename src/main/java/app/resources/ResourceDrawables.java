/*
 * Holds the default thumbnail drawable id from resources.R as a constant.
 */
package app.resources;

/** Drawable resources. */
public final class ResourceDrawables {
    private ResourceDrawables() {
    }

    public static final int defaultThumbnail = resources.R.drawable.defaultthumbnail;
}
