package actycmd;

import app.news.NewsEntry;

/** A page that opens news entries (the news viewer). */
public interface ContextHolder {
    void openNewsEntry(NewsEntry entry);

    void loadUrl(String url);
}
