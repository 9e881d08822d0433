/*
 * Singleton that posts a DelayedPostTask onto an activity's UI thread, so the handler's message 1
 * is replaced there after the delay. The static initializer builds the one instance, which sets
 * MODULE$ and INSTANCE.
 */
package drm.vr;

import android.app.Activity;
import android.os.Handler;

public final class MessageScheduler {
    public static MessageScheduler MODULE$ = null;
    /** The same instance under the name the on-screen controls use. */
    public static MessageScheduler INSTANCE = null;

    static {
        new MessageScheduler();
    }

    private MessageScheduler() {
        MODULE$ = this;
        INSTANCE = this;
    }

    public void postDelayedMessage(Activity activity, Handler handler, int delayMillis) {
        activity.runOnUiThread(new DelayedPostTask(handler, delayMillis));
    }
}
