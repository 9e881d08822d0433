package app.navigation;

import android.content.Context;
import android.net.Uri;

import scala.Function1;
import scala.Option;

/**
 * The app's own URL routes (URLs the app opens itself instead of loading them). The app defines
 * none, so every URL is left to the page.
 */
public final class UrlRouter {
    public static final UrlRouter MODULE$ = new UrlRouter();

    private UrlRouter() {}

    public UrlRouter forContext(Context context) {
        return this;
    }

    public Option<Function1<WindowHost, Object>> forUri(Uri uri) {
        return Option.empty();
    }

    public boolean canHandle(WindowHost host, Uri uri) {
        return forUri(uri).isDefined();
    }
}
