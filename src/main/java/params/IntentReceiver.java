/*
 * register wraps a consumer in a receiver, registers it with LocalBroadcastManager for a single
 * action, and returns it. Each matching local broadcast is passed to the consumer until unregister
 * is called on that returned receiver.
 */
package params;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.function.Consumer;

/** An in-process receiver of one action (OfflineHub sends "offline_part" locally). */
public class IntentReceiver extends BroadcastReceiver {
    private final Context context;
    private final Consumer<Intent> consumer;

    private IntentReceiver(Context context, Consumer<Intent> consumer) {
        this.context = context;
        this.consumer = consumer;
    }

    public static IntentReceiver register(Context context, Consumer<Intent> consumer, String action) {
        // Keeps the application context rather than the caller's, so register and unregister reach
        // the same LocalBroadcastManager and the receiver does not hold the caller.
        IntentReceiver receiver = new IntentReceiver(context.getApplicationContext(), consumer);
        LocalBroadcastManager.getInstance(receiver.context).registerReceiver(receiver, new IntentFilter(action));
        return receiver;
    }

    public void unregister() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        consumer.accept(intent);
    }
}
