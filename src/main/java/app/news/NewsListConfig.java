/*
 * Shared singleton holding the row layout id that NewsListAdapter uses both as its adapter
 * resource and when inflating rows.
 */
package app.news;

import app.resources.LayoutIds;

public final class NewsListConfig {
    public static final NewsListConfig MODULE$ = new NewsListConfig();
    private static final int layoutId;

    static {
        layoutId = LayoutIds.newsListItem;
    }

    public int getLayoutId() {
        return layoutId;
    }

    private NewsListConfig() {
    }
}
