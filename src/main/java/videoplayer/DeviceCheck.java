package videoplayer;

import android.app.Activity;

/**
 * Which screens the VR activity shows on: the device's own screen is the primary one; a second
 * (presentation) display counts as secondary. The VR activity keeps its window secure on both.
 */
public final class DeviceCheck {
    private final Activity activity;

    public DeviceCheck(Activity activity) {
        this.activity = activity;
    }

    public boolean isPrimary() {
        android.view.Display display = activity.getWindowManager().getDefaultDisplay();
        return display == null || display.getDisplayId() == android.view.Display.DEFAULT_DISPLAY;
    }

    public boolean isSecondary() {
        android.view.Display display = activity.getWindowManager().getDefaultDisplay();
        return display != null && display.getDisplayId() != android.view.Display.DEFAULT_DISPLAY;
    }
}
