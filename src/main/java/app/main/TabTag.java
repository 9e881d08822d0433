package app.main;

/** app.navigation.TabKind under the name the command bus uses; every constant is one of these. */
public final class TabTag extends app.navigation.NavTab {
    public TabTag(String name) {
        super(name);
    }
}
