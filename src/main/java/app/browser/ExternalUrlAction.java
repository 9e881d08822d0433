/*
 * Deferred download for handleFileUrl: running it calls downloadFile on the resolver's handler
 * with the resolver's stored URL.
 */
package app.browser;

import java.io.Serializable;

import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

public final class ExternalUrlAction extends AbstractFunction0<Object> implements Serializable {
    private final ExternalUrlResolver resolver;

    public ExternalUrlAction(ExternalUrlResolver _resolver) {
        resolver = _resolver;
    }

    @Override
    public final Object apply() {
        apply_2();
        return BoxedUnit.UNIT;
    }

    public final void apply_2() {
        apply$mcV$sp();
    }

    /**
     * Uses the URL kept in the resolver, not the matched path, so the full original URL is
     * downloaded.
     */
    @Override
    public void apply$mcV$sp() {
        resolver.getHandler().downloadFile(resolver.url);
    }
}
