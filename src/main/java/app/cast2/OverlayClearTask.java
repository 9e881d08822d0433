/*
 * Scala no-argument function that CastHelper uses as the overlay's dismissal callback. Both apply
 * and applyVoid end up in apply$mcV$sp.
 */
package app.cast2;

import java.io.Serializable;

import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

public final class OverlayClearTask extends AbstractFunction0<BoxedUnit> implements Serializable {
    private final CastHost host;

    public OverlayClearTask(CastHost host) {
        this.host = host;
    }

    @Override
    public final BoxedUnit apply() {
        applyVoid();
        return BoxedUnit.UNIT;
    }

    public final void applyVoid() {
        apply$mcV$sp();
    }

    @Override
    public void apply$mcV$sp() {
        // Nulling the field lets onPauseCast and hideOverlay skip calling remove on a dismissed
        // overlay.
        host.mIntroductoryOverlay_$eq(null);
    }
}
