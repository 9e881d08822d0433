/*
 * Stand-in for the Device Connect SDK's plugin service base (org.deviceconnect.android.message),
 * which no registry serves: a plain Service that takes the requests forwarded to it and answers none.
 */
package org.deviceconnect.android.message;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DConnectMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
