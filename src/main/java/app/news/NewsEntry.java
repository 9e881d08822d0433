package app.news;

import android.content.Context;

import app.news2.NewsCacheFactory;
import app.news2.NewsFeed;

/**
 * One entry chosen from the news feed: the feed the list showed and the entry's position in it.
 * NewsSelection is the name the news list uses for it.
 */
public class NewsEntry {
    private final NewsFeed feed;
    private final int position;

    public NewsEntry(NewsFeed feed, int position) {
        this.feed = feed;
        this.position = position;
    }

    public NewsFeed getFeed() {
        return feed;
    }

    public int getPosition() {
        return position;
    }

    /** The entry's link, resolved against the feed's link. */
    public String getUrl() {
        return feed.resolveEntryLink(position);
    }

    /** Run once the entry's page has loaded: marks the entry visited in the news cache. */
    public Runnable createAction(Context context) {
        final Context app = context.getApplicationContext();
        return new Runnable() {
            @Override
            public void run() {
                synchronized (NewsFeedService.class) {
                    NewsCacheFactory.MODULE$.open(app).refreshItem(feed, position);
                }
            }
        };
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NewsEntry)) {
            return false;
        }
        NewsEntry that = (NewsEntry) other;
        return position == that.position && feed.equals(that.feed);
    }

    @Override
    public int hashCode() {
        return feed.hashCode() * 31 + position;
    }
}
