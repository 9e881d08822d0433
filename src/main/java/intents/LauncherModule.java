/*
 * Singleton, held in MODULE$, that creates a new ActivityLauncher around the given context on
 * every call.
 */
package intents;

import android.content.Context;

public final class LauncherModule {
    public static LauncherModule MODULE$;

    static {
        MODULE$ = new LauncherModule();
    }

    private LauncherModule() {
    }

    public ActivityLauncher createLauncher(Context context) {
        return new ActivityLauncher(context);
    }
}
