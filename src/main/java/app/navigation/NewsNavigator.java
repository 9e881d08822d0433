package app.navigation;

import app.news.NewsSelection;

/** Receives the news entries to open (NewsContainerFragment's navigation listener). */
public interface NewsNavigator {
    void openNewsEntry(NewsSelection entry);

    void loadUrl(String url);
}
