/*
 * Singleton that opens mailto: URLs with an ACTION_SENDTO intent. It returns true for any mailto:
 * URL, even when no app can handle it, and false for every other URL.
 */
package web.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class MailtoHandler {
    public static MailtoHandler MODULE$ = null;

    static {
        new MailtoHandler();
    }

    private MailtoHandler() {
        MODULE$ = this;
    }

    public boolean handleMailto(Context context, String url) {
        if (url.startsWith("mailto:")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // ignore
            }
            return true;
        } else {
            return false;
        }
    }
}
