package app.main;

import app.news.NewsEntry;

/** What a page can show on command: a URL (browser page) or a news entry (news page). */
public interface ContentView {
    void loadUrl(String url);

    void openNewsEntry(NewsEntry entry);
}
