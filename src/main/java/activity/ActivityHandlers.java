/*
 * Static forwarders from ActivityHandlerHost to ActyCmdBridge; each call passes its host on
 * unchanged.
 */
package activity;

import android.app.Activity;
import android.os.Handler;

import actycmd.ActyCmdBridge;

/** actycmd.ActyCmdBridge under another name. */
public final class ActivityHandlers {
    private ActivityHandlers() {}

    public static void register(ActivityHandlerHost host) {
        ActyCmdBridge.register(host);
    }

    public static void attach(ActivityHandlerHost host, Activity activity) {
        ActyCmdBridge.attach(host, activity);
    }

    /**
     * Null when the fragment is detached or its activity lacks the handler.
     */
    public static Handler getHandler(ActivityHandlerHost host) {
        return ActyCmdBridge.getHandler(host);
    }
}
