package resources;

/** Colors by the names the code uses. */
public final class ColorIds {
    private ColorIds() {}

    public static final int tabIndicator = R.color.browser_tab_indicator;
}
