/*
 * Deferred action built by DownloadResolver: when run, it passes the handler's WindowHost to the
 * callback that UrlRouter matched for a URL.
 */
package app.browser;

import app.navigation.WindowHost;
import java.io.Serializable;

import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

public final class DownloadAction extends AbstractFunction0<Object> implements Serializable {
    private final scala.Function1<WindowHost, Object> callback;
    private final DownloadResolver resolver;

    public DownloadAction(DownloadResolver _resolver, scala.Function1<WindowHost, Object> _callback) {
        resolver = _resolver;
        callback = _callback;
    }

    /**
     * apply and apply_2 both funnel into apply$mcV$sp, so the callback runs once per call
     * whichever entry is used; apply returns BoxedUnit.UNIT.
     */
    @Override
    public final Object apply() {
        apply_2();
        return BoxedUnit.UNIT;
    }

    public final void apply_2() {
        apply$mcV$sp();
    }

    @Override
    public void apply$mcV$sp() {
        callback.apply(this.resolver.getHandler().windowHost);
    }
}
