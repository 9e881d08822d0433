package app.navigation;

import app.main.TabTag;

/**
 * The top-level pages a fragment can ask for (the ACTIVATE_TAG payload). The constants are
 * app.main.TabTag values; app.navigation.NavTab and app.main.TabTag are this type under the names
 * the drawer and the command bus use, so each constant is all three.
 */
public class TabKind {
    public static final TabTag BROWSER = new TabTag("BROWSER");
    public static final TabTag LIBRARY = new TabTag("LIBRARY");
    public static final TabTag DOWNLOAD = new TabTag("DOWNLOAD");
    public static final TabTag NEWS = new TabTag("NEWS");
    public static final TabTag HELP = new TabTag("HELP");

    private final String name;

    protected TabKind(String name) {
        this.name = name;
    }

    public static TabTag[] values() {
        return new TabTag[]{BROWSER, LIBRARY, DOWNLOAD, NEWS, HELP};
    }

    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
