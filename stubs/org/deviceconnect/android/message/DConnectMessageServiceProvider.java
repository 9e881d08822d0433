/*
 * Stand-in for the Device Connect SDK's plugin provider (org.deviceconnect.android.message), which no
 * registry serves: the broadcast receiver through which the Device Connect manager reaches a plugin.
 * It hands each request on to the plugin service that getServiceClass names (none by default).
 */
package org.deviceconnect.android.message;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DConnectMessageServiceProvider<T extends Service> extends BroadcastReceiver {
    protected Class<T> getServiceClass() {
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Class<T> service = getServiceClass();
        if (service != null) {
            context.startService(new Intent(intent).setClass(context, service));
        }
    }
}
