package drm.vr;

import android.os.Handler;

public final class DelayedPostTask implements Runnable {
    private final Handler handler;
    private final int delayMillis;
    public DelayedPostTask(Handler handler, int delayMillis) {
        this.handler = handler;
        this.delayMillis = delayMillis;
    }

    // Replaces any pending message 1 with a new one sent after the delay.
    @Override
    public void run() {
        // Removing first keeps at most one message 1 queued, so repeated calls restart the delay
        // instead of stacking.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        handler.sendMessageDelayed(handler.obtainMessage(1), delayMillis);
    }
}
