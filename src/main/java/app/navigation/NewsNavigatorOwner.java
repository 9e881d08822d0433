package app.navigation;

import app.main.ContentView;
import app.news.NewsEntry;
import app.news.NewsSelection;

/**
 * A fragment that opens news entries through its NewsNavigator: the news page's ContentView, into
 * which the command bus opens the entries it is given.
 */
public interface NewsNavigatorOwner extends app.main.ContentFragment {
    NewsNavigator getNavigationListener();

    @Override
    default ContentView getContentView() {
        final NewsNavigator navigator = getNavigationListener();
        return new ContentView() {
            @Override
            public void loadUrl(String url) {
                navigator.loadUrl(url);
            }

            @Override
            public void openNewsEntry(NewsEntry entry) {
                navigator.openNewsEntry(entry instanceof NewsSelection ? (NewsSelection) entry
                        : new NewsSelection(entry.getFeed(), entry.getPosition()));
            }
        };
    }
}
