package app.resources;

/** View ids read by name (DRM area: the two path lines of the storage-path dialog). */
public final class ViewIds {
    private ViewIds() {
    }

    // news: the news page's child container and the list row's views.
    public static final int newsContainer = R.id.news_container, newsUpdateIcon = R.id.news_update_icon,
            newsTitle = R.id.news_title, newsSummary = R.id.news_summary, newsDate = R.id.news_date;
    public static final int pathText1 = R.id.pathText1;
    public static final int pathText2 = R.id.pathText2;
    // DRM: the file-details screen (app.details.DetailsBinder).
    public static final int summary = R.id.summary, extra_text = R.id.extra_text, thumbnail = R.id.thumbnail,
            modified_date = R.id.modified_date, file_size = R.id.file_size, detail_label_1 = R.id.detail_label_1,
            detail_value_1 = R.id.detail_value_1, detail_label_2 = R.id.detail_label_2, detail_value_2 = R.id.detail_value_2,
            source_name = R.id.source_name, folder_path = R.id.folder_path, file_name = R.id.file_name,
            description_panel = R.id.description_panel, description = R.id.description;
}
