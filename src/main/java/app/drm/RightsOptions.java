package app.drm;

import android.content.Intent;

/**
 * Options of one rights acquisition as carried by the intent that starts the rights browser:
 * the licence URL, read from the intent's data or its "url" extra.
 */
public class RightsOptions {
    public static final String EXTRA_URL = "url";

    public final String url;

    public RightsOptions(String url) {
        this.url = url;
    }

    public static RightsOptions fromIntent(Intent intent) {
        String url = intent.getStringExtra(EXTRA_URL);
        if (url == null)
            url = intent.getDataString();
        return new RightsOptions(url);
    }

    public Intent applyTo(Intent intent) {
        return intent.putExtra(EXTRA_URL, url);
    }
}
