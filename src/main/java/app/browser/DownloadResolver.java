/*
 * Turns a router callback into a deferred DownloadAction tied to this resolver's DownloadHandler;
 * handleUrl maps the UrlRouter result through it, so nothing runs until the returned Function0 is
 * applied.
 */
package app.browser;

import app.navigation.WindowHost;
import java.io.Serializable;

public final class DownloadResolver extends h6.l_2<scala.Function1<WindowHost, Object>, scala.Function0<scala.runtime.BoxedUnit>> implements Serializable {
    private final DownloadHandler handler;

    public DownloadResolver(DownloadHandler _handler) {
        handler = _handler;
    }

    @Override
    public final scala.Function0<scala.runtime.BoxedUnit> apply_2(final scala.Function1<WindowHost, Object> callback) {
        return (scala.Function0) new DownloadAction(this, callback);
    }

    /**
     * Lets DownloadAction reach the handler's WindowHost when it runs.
     */
    public DownloadHandler getHandler() {
        return handler;
    }
}
