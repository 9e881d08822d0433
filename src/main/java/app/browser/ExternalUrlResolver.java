package app.browser;

import java.io.Serializable;

public final class ExternalUrlResolver extends h6.l_2<String, q5.q_2<h6.w_2>> implements Serializable {
    private final DownloadHandler handler;
    public final String url;

    public ExternalUrlResolver(DownloadHandler _handler, String _url) {
        handler = _handler;
        url = _url;
    }

    /**
     * The matched value is ignored. The action always downloads the url given to the constructor.
     */
    @Override
    public final q5.q_2<h6.w_2> apply_2(final String value) {
        return new ExternalUrlAction(this);
    }

    public DownloadHandler getHandler() {
        return handler;
    }
}
