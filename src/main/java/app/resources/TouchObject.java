package app.resources;

/** Options menus of the offline pages: the download page's network menu, the library's sort and search. */
public final class TouchObject {
    private TouchObject() {}
    public static final int settingsMenu = R.menu.offline_settings_menu, storageMenu = R.menu.offline_storage_menu;
}
