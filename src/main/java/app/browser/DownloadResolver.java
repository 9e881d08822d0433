package app.browser;

import app.navigation.WindowHost;
import java.io.Serializable;

/**
 * Turns a router callback into a deferred action that runs it with the handler's window host.
 */
public final class DownloadResolver extends h6.l_2<q5.g0_2<WindowHost, Object>, q5.q_2<h6.w_2>> implements Serializable {
    private final DownloadHandler handler;

    public DownloadResolver(DownloadHandler _handler) {
        handler = _handler;
    }

    @Override
    public final q5.q_2<h6.w_2> apply_2(final q5.g0_2<WindowHost, Object> callback) {
        return new DownloadAction(this, callback);
    }

    public DownloadHandler getHandler() {
        return handler;
    }
}
