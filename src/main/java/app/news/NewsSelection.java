package app.news;

import app.news2.NewsFeed;

/** The news list's name for a chosen entry (NewsEntry). */
public class NewsSelection extends NewsEntry {
    public NewsSelection(NewsFeed feed, int position) {
        super(feed, position);
    }
}
