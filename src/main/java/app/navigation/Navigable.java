package app.navigation;

/**
 * A page that can be navigated on command (the browser page): its Navigator is the
 * app.main.ContentView the command bus loads URLs and news entries into.
 */
public interface Navigable extends app.main.ContentFragment {
    Navigator getNavigator();

    @Override
    default app.main.ContentView getContentView() {
        return getNavigator();
    }
}
