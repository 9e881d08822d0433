/*
 * Connects a page to the engine's local broadcasts for BroadcastManager.ACTION and passes every
 * received intent to one MessageListener. A page calls register, keeps the returned instance and
 * calls unregister on it to stop delivery. The keys overload also hands the page one pending
 * message that was sent before the page registered.
 */
package jp.co.ixnerex.cencplayerlib.offline.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

import common.BroadcastManager;

/** A page's registration for the offline engine's messages (sent by BroadcastManager). */
public class BroadcastRegistry extends BroadcastReceiver {
    public interface MessageListener {
        void onMessage(Context context, Intent intent);
    }

    private final Context context;
    private final MessageListener listener;

    private BroadcastRegistry(Context context, MessageListener listener) {
        // The application context outlives any page, so a registry that is not unregistered does
        // not hold on to an activity. unregister uses this same context.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public static BroadcastRegistry register(Context context, MessageListener listener) {
        BroadcastRegistry registry = new BroadcastRegistry(context, listener);
        LocalBroadcastManager.getInstance(registry.context).registerReceiver(registry, new IntentFilter(BroadcastManager.ACTION));
        return registry;
    }

    /**
     * As {@link #register(Context, MessageListener)}; a controller message of one of the keys that
     * was sent while nobody listened is delivered now.
     */
    public static BroadcastRegistry register(Context context, ArrayList<String> keys, MessageListener listener) {
        BroadcastRegistry registry = register(context, listener);
        Intent pending = BroadcastManager.getInstance().getPending();
        // The pending intent is delivered at once on the calling thread with the caller's context,
        // and only when its "message_broadcast" extra is one of the keys. For example, keys
        // ["message_confirm_play"] replays a pending confirm-play message and ignores the others.
        if (pending != null && keys.contains(pending.getStringExtra("message_broadcast")))
            listener.onMessage(context, pending);
        return registry;
    }

    public void unregister() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each matching broadcast goes to the listener unfiltered, so the listener has to check
        // the message key itself.
        listener.onMessage(context, intent);
    }
}
