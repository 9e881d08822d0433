/*
 * Singleton that recognises intent: URIs aimed at Google Play services with the Firebase
 * dynamic-link view action, and launches them. isDynamicLink parses the string and checks its
 * prefix, package and action. handleDynamicLink parses a match again, strips its component,
 * selector and URI grant flags, and starts it. Exceptions, including checked parse errors, are
 * rethrown unchanged through sneakyThrow.
 */
package web.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public final class GmsLinkHandler {
    public static GmsLinkHandler MODULE$ = null;

    static {
        new GmsLinkHandler();
    }

    private GmsLinkHandler() {
        MODULE$ = this;
    }

    public String getLinkAction() {
        return "com.google.firebase.dynamiclinks.VIEW_DYNAMIC_LINK";
    }
    public String getGmsPackage() {
        return "com.google.android.gms";
    }
    public String getIntentPrefix() {
        return "intent:";
    }

    public boolean isDynamicLink(String str) {
        try {
            // The string is parsed before the prefix check, so a malformed string throws
            // URISyntaxException rather than returning false.
            Intent intent = Intent.parseUri(str, Intent.URI_INTENT_SCHEME);
            // For example,
            // "intent:#Intent;package=com.google.android.gms;action=com.google.firebase.dynamiclinks.VIEW_DYNAMIC_LINK;end"
            // passes. A null package or action, or any other value, gives false.
            return str.startsWith(getIntentPrefix())
                    && intent.getPackage() != null
                    && intent.getPackage().equals(getGmsPackage())
                    && intent.getAction() != null
                    && intent.getAction().equals(getLinkAction());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public boolean handleDynamicLink(Context context, String str) {
        try {
            if (isDynamicLink(str)) {
                Intent intent = Intent.parseUri(str, Intent.URI_INTENT_SCHEME);
                // With no explicit component or selector, the system resolves the intent from its
                // remaining package, action and data.
                intent.setComponent(null);
                intent.setSelector(null);
                // The four URI-permission grant flags are masked out, so the started activity gets
                // no URI grants from this intent. All other flags are kept.
                intent.setFlags(intent.getFlags()
                        & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // ignore
                }
                // The result is true even when no activity accepted the intent, meaning the link
                // counts as consumed.
                return true;
            } else {
                return false;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
