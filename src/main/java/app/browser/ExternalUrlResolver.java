/*
 * Maps a matched file path to an ExternalUrlAction inside handleFileUrl's Option.map; the path
 * argument is ignored because the action downloads the URL stored here.
 */
package app.browser;

import java.io.Serializable;

public final class ExternalUrlResolver extends h6.l_2<String, scala.Function0<scala.runtime.BoxedUnit>> implements Serializable {
    private final DownloadHandler handler;
    public final String url;

    public ExternalUrlResolver(DownloadHandler _handler, String _url) {
        handler = _handler;
        url = _url;
    }

    @Override
    public final scala.Function0<scala.runtime.BoxedUnit> apply_2(final String value) {
        return (scala.Function0) new ExternalUrlAction(this);
    }

    public DownloadHandler getHandler() {
        return handler;
    }
}
