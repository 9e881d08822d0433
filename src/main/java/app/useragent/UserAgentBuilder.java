package app.useragent;

import android.content.Context;

/**
 * Appends the app's part to a WebView's default user agent (once).
 */
public class UserAgentBuilder {
    private final String appInfo;

    public UserAgentBuilder(Context context, String appInfo) {
        this.appInfo = appInfo;
    }

    public String build(String userAgent) {
        if (userAgent == null || userAgent.isEmpty())
            return appInfo;
        return userAgent.contains(appInfo) ? userAgent : userAgent + " " + appInfo;
    }
}
