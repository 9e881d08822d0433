package drm.vr;

import android.app.Activity;
import android.os.Handler;

public final class MessageScheduler {
    public static MessageScheduler MODULE$ = null;

    static {
        new MessageScheduler();
    }

    private MessageScheduler() {
        MODULE$ = this;
    }

    /**
     * Runs the pending-message reset on the activity's UI thread, whichever thread calls this.
     */
    public void postDelayedMessage(Activity activity, Handler handler, int delayMillis) {
        activity.runOnUiThread(new DelayedPostTask(handler, delayMillis));
    }
}
