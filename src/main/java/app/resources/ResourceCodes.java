package app.resources;

/** Menu item ids of the browser pager's menu by the names the code uses. */
public final class ResourceCodes {
    private ResourceCodes() {}

    public static final int closeMenuId = R.id.menu_close_page;
    public static final int portalIdKey = R.id.menu_new_portal_page;
}
