package device;

import android.app.Activity;
import android.os.Build;

/** Whether the device can hide the system bars in the immersive way (API 19 and later). */
public final class DeviceCapabilities {
    private final Activity activity;

    public DeviceCapabilities(Activity activity) {
        this.activity = activity;
    }

    public boolean isSupported() {
        return activity.getWindow() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
