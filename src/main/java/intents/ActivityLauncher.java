/*
 * Context wrapper that starts activities and reports success as a boolean instead of throwing when
 * nothing handles the intent. The Uri and URL variants first build an ACTION_VIEW intent.
 */
package intents;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

public class ActivityLauncher extends ContextWrapper {
    public ActivityLauncher(Context context) {
        super(context);
    }

    public boolean tryStart(Intent intent) {
        boolean started;
        // Only ActivityNotFoundException is turned into false; any other exception, such as a
        // SecurityException, still propagates.
        try {
            startActivity(intent);
            started = true;
        } catch (ActivityNotFoundException ignored) {
            started = false;
        }
        return started;
    }

    public boolean tryStartUri(Uri uri) {
        return tryStart(new Intent("android.intent.action.VIEW", uri));
    }

    public boolean tryStartUrl(String url) {
        return tryStartUri(Uri.parse(url));
    }
}
