/*
 * Reads the app's manifest through the Robolectric PackageManager and checks that
 * DeviceConnectService is declared as a service and MyMessageServiceProvider as a receiver.
 */
package jp.dalrezo.sdk.dconnect.core;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Device Connect plugin's service and provider are registered with the app. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectRegistrationTest {
    @Test
    public void pluginServiceAndProviderAreDeclared() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        assertEquals(DeviceConnectService.class.getName(),
                pm.getServiceInfo(new ComponentName(context, DeviceConnectService.class), 0).name);
        assertEquals(MyMessageServiceProvider.class.getName(),
                pm.getReceiverInfo(new ComponentName(context, MyMessageServiceProvider.class), 0).name);
    }
}
