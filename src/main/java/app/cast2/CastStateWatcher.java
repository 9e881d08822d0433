/*
 * Cast state listener that asks the host to show its introductory overlay whenever the new state
 * is anything other than no devices being available.
 */
package app.cast2;

import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;

public final class CastStateWatcher implements CastStateListener {
    private final CastHost host;

    public CastStateWatcher(CastHost host) {
        this.host = host;
    }

    public void onCastStateChanged(int newState) {
        if (newState != CastState.NO_DEVICES_AVAILABLE) host.showIntroductoryOverlay();
    }
}
