/*
 * Turns a host's lifecycle events into listener calls once it is added to that host's Lifecycle.
 * ON_RESUME calls onShown and then onVisibilityChanged(true). ON_PAUSE calls onHidden and then
 * onVisibilityChanged(false). Every other event is ignored.
 */
package jp.co.ixnerex.cencplayerlib.offline.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Tells a helper when its host is shown (resumed) and hidden (paused). */
public class HelperLifecycleObserver implements LifecycleEventObserver {
    public interface HelperLifecycleListener {
        void onShown();
        void onHidden();
        void onVisibilityChanged(boolean visible);
    }

    private final HelperLifecycleListener listener;

    public HelperLifecycleObserver(HelperLifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The specific call always comes before the visibility call, so a listener can rely on
        // that order.
        if (event == Lifecycle.Event.ON_RESUME) {
            listener.onShown();
            listener.onVisibilityChanged(true);
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            listener.onHidden();
            listener.onVisibilityChanged(false);
        }
    }
}
