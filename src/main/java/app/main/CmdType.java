package app.main;

/** app.navigation.NavigationEvent under the name the command bus uses. */
public final class CmdType extends app.navigation.NavigationEvent {
    public CmdType(int value) {
        super(value);
    }
}
