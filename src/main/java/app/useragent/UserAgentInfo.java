/*
 * Builds the app's user-agent token from the package manager and holds it; forContext is the only
 * way to make one, since the constructor is private.
 */
package app.useragent;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The app's part of a user agent: "<package>/<versionName>".
 */
public class UserAgentInfo {
    private final String value;

    private UserAgentInfo(String value) {
        this.value = value;
    }

    public static UserAgentInfo forContext(Context context) {
        // "0" stays when the package lookup fails or the version name is null, so the token still
        // has a version part, such as "name/0".
        String version = "0";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null)
                version = info.versionName;
        } catch (Exception ignored) {
        }
        return new UserAgentInfo(context.getPackageName() + "/" + version);
    }

    public String getValue() {
        return value;
    }
}
