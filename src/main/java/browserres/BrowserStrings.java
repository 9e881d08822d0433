package browserres;

/** Strings of the CENC player library's browser by the names the code uses. */
public final class BrowserStrings {
    private BrowserStrings() {}

    /** URL of the error page (asset http_error.html). */
    public static final int errorPage = app.R.string.cenc_browser_error_page;
}
