/*
 * Adapts a Scala callback to the Cast overlay dismissal listener interface by running the
 * callback's unit-returning form whenever the overlay is dismissed.
 */
package app.cast2;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

import scala.Function0;
import scala.runtime.BoxedUnit;

public final class OverlayDismissedListener implements IntroductoryOverlay.OnOverlayDismissedListener {
    private final Function0<BoxedUnit> callback;

    public OverlayDismissedListener(CastHost host, Function0<BoxedUnit> callback) {
        this.callback = callback;
    }

    public void onOverlayDismissed() {
        callback.apply$mcV$sp();
    }
}
