package app.resources;

/** View ids read by name (DRM area: the two path lines of the storage-path dialog). */
public final class ViewIds {
    private ViewIds() {
    }

    // news (issue 10): the news page's child container and the list row's views.
    public static final int newsContainer = R.id.news_container, newsUpdateIcon = R.id.news_update_icon,
            newsTitle = R.id.news_title, newsSummary = R.id.news_summary, newsDate = R.id.news_date;
    public static final int pathText1 = R.id.pathText1;
    public static final int pathText2 = R.id.pathText2;
}
