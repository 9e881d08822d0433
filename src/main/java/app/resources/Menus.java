/*
 * Holds the options menu resource id from resources.R as a constant.
 */
package app.resources;

/** Menu resources. */
public final class Menus {
    private Menus() {
    }

    public static final int options = resources.R.menu.options;
}
