package app.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Focus timer of the VR screen: once enabled, it tells its listener onIdle() after the interval
 * has passed without being disabled (the VR models are then taken as ready). Disabling cancels a
 * pending call; release() drops the listener for good.
 */
public final class VrPlayer {
    private final Handler handler;
    private final Runnable fire = new Runnable() {
        @Override
        public void run() {
            VrPlayerListener l = listener;
            if (enabled && l != null) {
                l.onIdle();
            }
        }
    };
    private int interval = 1000;
    private boolean enabled;
    private VrPlayerListener listener;

    private VrPlayer(Activity activity) {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static VrPlayer create(Activity activity) {
        return new VrPlayer(activity);
    }

    public void setInterval(int millis) {
        this.interval = millis;
    }

    public void setListener(VrPlayerListener listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        handler.removeCallbacks(fire);
        this.enabled = enabled;
        if (enabled) {
            handler.postDelayed(fire, interval);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void release() {
        setEnabled(false);
        listener = null;
    }
}
