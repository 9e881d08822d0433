package browserres;

/** View ids of the CENC player library's browser layout. */
public final class ContentRemover {
    private ContentRemover() {}

    public static final int webView = app.R.id.cenc_browser_web_view;
    public static final int progressBar = app.R.id.cenc_browser_progress;
    public static final int swipeRefresh = app.R.id.cenc_browser_swipe_refresh;
}
