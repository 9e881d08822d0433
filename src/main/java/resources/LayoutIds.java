package resources;

/** Layouts by the names the code uses. */
public final class LayoutIds {
    private LayoutIds() {}

    public static final int browserView = R.layout.browser_view;
}
