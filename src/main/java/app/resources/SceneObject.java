/*
 * Copies the four options-menu item ids (settings, help, about, quit) from resources.R so menu
 * handlers can compare against them.
 */
package app.resources;

/** The options menu's item ids. */
public final class SceneObject {
    private SceneObject() {
    }

    public static final int menu_settings = resources.R.id.menu_settings;
    public static final int menu_help = resources.R.id.menu_help;
    public static final int menu_about = resources.R.id.menu_about;
    public static final int menu_quit = resources.R.id.menu_quit;
}
