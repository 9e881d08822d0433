package app.config;

import android.content.Context;
import android.webkit.WebViewDatabase;

/**
 * Settings of the in-app browser's WebView clients: HTTP-auth credentials kept in the WebView's
 * own database.
 */
public class WebConfig {
    private final WebViewDatabase database;

    public WebConfig(Context context) {
        this.database = WebViewDatabase.getInstance(context);
    }

    /** {user, password} saved for host and realm, or null. */
    public String[] credentials(String host, String realm) {
        String[] saved = database.getHttpAuthUsernamePassword(host, realm);
        return saved == null || saved[0] == null || saved[1] == null ? null : saved;
    }

    public void saveCredentials(String host, String realm, String user, String password) {
        database.setHttpAuthUsernamePassword(host, realm, user, password);
    }
}
