package app.launcher;

import android.app.Activity;

/** Whether an activity may still act on its launch intent (not when it is finishing). */
public class LaunchGuard {
    public static final LaunchGuard MODULE$ = new LaunchGuard();

    protected LaunchGuard() {
    }

    public boolean canHandle(Activity activity) {
        return !activity.isFinishing();
    }
}
