package app.navigation;

/** A fragment that opens news entries through its NewsNavigator. */
public interface NewsNavigatorOwner {
    NewsNavigator getNavigationListener();
}
