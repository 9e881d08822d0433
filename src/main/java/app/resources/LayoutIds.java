package app.resources;

/** Layout ids read by name (DRM area: the storage-path dialog). */
public final class LayoutIds {
    private LayoutIds() {
    }

    // news: the news page and a news list row.
    public static final int newsContainer = R.layout.news_container, newsListItem = R.layout.news_list_item;
    public static final int chooserDialog = R.layout.chooser_dialog;
}
