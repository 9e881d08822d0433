/*
 * Copies three array resource ids from resources.R: the page items, the default page set and the
 * configured entries.
 */
package app.resources;

/** Array resources. */
public final class ResourceArrays {
    private ResourceArrays() {
    }

    public static final int pageItems = resources.R.array.pageItems;
    public static final int defaultPageSet = resources.R.array.defaultPageSet;
    public static final int configuredEntries = resources.R.array.configuredEntries;
}
