package app.launcher;

/** app.launcher.HitTester under another name. */
public class TabLauncher extends HitTester {
    public TabLauncher(Class<?> activityClass) {
        super(activityClass);
    }
}
