package browserres;

/** Layouts of the CENC player library's browser by the names the code uses. */
public final class BrowserLayouts {
    private BrowserLayouts() {}

    public static final int browser = app.R.layout.cenc_browser;
}
