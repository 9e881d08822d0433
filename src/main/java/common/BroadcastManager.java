package common;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Sends the offline engine's messages inside the process (action {@link #ACTION}). The last
 * controller message (extra "message_broadcast") is kept until a receiver handles it and calls
 * {@link #reset()}, so a page registered later still gets it.
 */
public class BroadcastManager {
    public static final String ACTION = "jp.co.ixnerex.cencplayerlib.offline.MESSAGE";
    private static final BroadcastManager INSTANCE = new BroadcastManager();
    private volatile Intent pending;

    public static BroadcastManager getInstance() {
        return INSTANCE;
    }

    /** Sends a controller message with an optional content id ("param_broadcast_id"). */
    public void sendMessage(Context context, String message, int contentId) {
        Intent intent = new Intent(ACTION).putExtra("message_broadcast", message);
        if (contentId >= 0) intent.putExtra("param_broadcast_id", contentId);
        pending = intent;
        send(context, intent);
    }

    /** Sends a list message: extra key with the content id as value (plus any extras given). */
    public void send(Context context, Intent intent) {
        if (intent.getAction() == null) intent.setAction(ACTION);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public Intent getPending() {
        return pending;
    }

    public void reset() {
        pending = null;
    }
}
