/*
 * A singleton kept in MODULE$ from class load; launch builds a fresh UrlLauncher for each call and
 * passes it the URL and extras.
 */
package app.launcher;

import android.content.Context;
import android.os.Bundle;

public final class LauncherFacade {
    public static LauncherFacade MODULE$ = null;

    static {
        new LauncherFacade();
    }

    {
        MODULE$ = this;
    }

    private LauncherFacade() {}

    public void launch(Context context, String url, Bundle bundle) {
        new UrlLauncher(context).launch(url, bundle);
    }
}
