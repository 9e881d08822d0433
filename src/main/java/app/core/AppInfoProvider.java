/*
 * Supplies app details from a Context: a user-agent string loaded once and cached, the package
 * version name, and URLs built by UrlBuilder with that user agent. getToastMessage reads a boolean
 * string resource to choose between the plain built URL and one with an obsolete-agent suffix.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.resources.ResourceIds;
import app.web.UrlBuilder;
import app.web.UserAgentSource;

import scala.runtime.BoxedUnit;

import scala.Predef$;

import scala.collection.immutable.StringOps;

import scala.collection.mutable.StringBuilder;

public class AppInfoProvider {
    private final Context context;
    /**
     * Read without the lock by getUserAgent; because it is volatile and set after userAgent, a
     * thread that sees true also sees the loaded string.
     */
    private volatile boolean userAgentLoaded;
    private String userAgent;

    public AppInfoProvider(Context context) {
        this.context = context;
    }

    private String loadUserAgent() {
        synchronized (this) {
            // Checked again under the lock, so two threads that both saw false load the agent only
            // once.
            if (!userAgentLoaded) {
                UserAgentSource source = UserAgentSource.of(context);
                userAgent = source.userAgent();
                userAgentLoaded = true;
            }
            BoxedUnit unit = BoxedUnit.UNIT;
        }

        return userAgent;
    }

    public String getUserAgent() {
        return userAgentLoaded ? userAgent : loadUserAgent();
    }

    public String getVersionName() {
        try {
            // Flags of 0 ask for no extra package details; only versionName is read. A lookup
            // failure is rethrown unchecked.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public String buildUrl(String uri, String message) {
        UrlBuilder urlBuilder = new UrlBuilder(context, getUserAgent());
        return urlBuilder.build(uri, message);
    }

    public String getToastMessage(String message) {
        int obsoleteResId = ResourceIds.showObsoleteAgent;
        String obsoleteMessage = context.getString(obsoleteResId);
        // StringOps.toBoolean accepts only true or false in any letter case and throws
        // IllegalArgumentException for any other text.
        boolean isObsolete = new StringOps(Predef$.MODULE$.augmentString(obsoleteMessage)).toBoolean();

        if (isObsolete) {
            String userAgent = getUserAgent();
            String toasterUserAgent = new StringBuilder()
                    .append("Android Toaster ({").append(userAgent).append("})")
                    .toString();

            // The message goes in as the URL argument with an empty second argument. With a user
            // agent of UA/1, the suffix places ({UA/1}) inside the obsolete( ... ) text after the
            // built URL.
            String baseUrl = buildUrl(message, "");
            Predef$ options = Predef$.MODULE$;
            StringOps obsoleteFormat = new StringOps(options.augmentString(" obsolete( %s )"));
            String suffix = obsoleteFormat.format(options.genericWrapArray(new Object[]{toasterUserAgent}));

            return new StringBuilder()
                    .append(baseUrl).append(suffix)
                    .toString();
        } else {
            return buildUrl(message, "");
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site, so a checked exception escapes without a throws clause.
        // The RuntimeException return type lets callers write throw rethrow(e), which ends the
        // branch.
        throw (T) thrown;
    }
}
