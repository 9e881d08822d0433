package app.resources;

/** Drawable ids read by name. */
public final class DrawableIds {
    private DrawableIds() {
    }

    // news: the news tab icon and the updated mark of a list row.
    public static final int newsIcon = R.drawable.news_icon;
}
