/*
 * Static lifecycle hooks for a host activity. onStart runs the host's own onStart and then
 * registers its receiver, and onStop unregisters before the host's onStop, so broadcasts arrive
 * only between the two. The host must also be a ContextWrapper, or the casts throw
 * ClassCastException.
 */
package intents;

import android.content.ContextWrapper;

public abstract class ReceiverLifecycle {
    public static void init(UnitedBroadcastReceiver.ReceiverHost host) { }

    public static void onStart(UnitedBroadcastReceiver.ReceiverHost host) {
        host.jp$co$ixnerex$toolbox$scala$content$UnitedBroadcastReceiver$ActivityMixin$$super$onStart();
        host.unitedBroadcastReceiver().register((ContextWrapper) host);
    }

    public static void onStop(UnitedBroadcastReceiver.ReceiverHost host) {
        host.unitedBroadcastReceiver().unregister((ContextWrapper) host);
        host.jp$co$ixnerex$toolbox$scala$content$UnitedBroadcastReceiver$ActivityMixin$$super$onStop();
    }
}
