package resources;

/** Menu resources by the names the code uses. */
public final class MenuIds {
    private MenuIds() {}

    /** A browser page's menu. */
    public static final int optionsMenuId = R.menu.browser;
    /** The browser pager's menu: close page, new portal page. */
    public static final int navigatorId = R.menu.browser_navigator;
}
