package resources;

/** View ids by the names the code uses. */
public final class WidgetIds {
    private WidgetIds() {}

    public static final int pagerId = R.id.browser_pager;
    public static final int pagerTabStripId = R.id.browser_pager_tab_strip;
}
