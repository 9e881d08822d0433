package jp.co.ixnerex.cencplayerlib.offline.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The offline library's activity lifecycle callbacks, registered by the application. Nothing in
 * the app reads what the library would track here, so the callbacks keep nothing.
 */
public class ActivityLifecycleCallbacksImp implements Application.ActivityLifecycleCallbacks {
    @Override public void onActivityCreated(Activity activity, Bundle state) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
