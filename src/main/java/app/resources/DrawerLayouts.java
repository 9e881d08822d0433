package app.resources;

/** Layouts of the drawer rows (normal rows, titled dividers, library sub-rows). */
public final class DrawerLayouts {
    private DrawerLayouts() {
    }

    public static final int HEADER = resources.R.layout.drawer_row_header;
    public static final int ITEM = resources.R.layout.drawer_row_item;
    public static final int SEPARATOR = resources.R.layout.drawer_row_separator;
}
