package app.resources;

/** View and menu item ids. */
public final class Ids {
    private Ids() {
    }

    public static final int optionalItem = resources.R.id.optional_item;
}
