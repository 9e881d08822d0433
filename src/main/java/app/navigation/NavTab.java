package app.navigation;

/** app.navigation.TabKind under the name the drawer uses. */
public class NavTab extends TabKind {
    protected NavTab(String name) {
        super(name);
    }
}
