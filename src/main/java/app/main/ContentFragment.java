package app.main;

/** A page fragment that shows commanded content in its ContentView. */
public interface ContentFragment {
    ContentView getContentView();
}
