/*
 * These are the same three bodies as ManagedOrientationHelper, typed on ManagedOrientationActivity
 * and its OrientationListener. init must run first so that the host holds the listener onCreate
 * registers and onDestroy removes. Each body casts the host to Activity, so a non-Activity host
 * throws ClassCastException.
 */
package orientation;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.core.PreferenceHelper;

/** ManagedOrientationHelper's bodies for activities that spell the trait ManagedOrientationActivity. */
public class ManagedOrientationSupport {
    protected ManagedOrientationSupport() {
    }

    public static void init(final ManagedOrientationActivity host) {
        host.jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$_setter_$jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$listener_$eq(new ManagedOrientationActivity.OrientationListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                Activity a = (Activity) host;
                // The key is checked for null before equals, so a callback with no key is ignored;
                // only the orientation key triggers a re-apply.
                if (key != null && key.equals(a.getString(app.resources.ResourceIds.orientationPrefKey)))
                    PreferenceHelper.OrientationPreference.applyOrientation(a);
            }
        });
    }

    public static void onCreate(ManagedOrientationActivity host, Bundle state) {
        // The super onCreate runs first so the activity exists before its orientation is set and
        // its listener is registered.
        host.jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$super$onCreate(state);
        Activity a = (Activity) host;
        PreferenceHelper.OrientationPreference.applyOrientation(a);
        PreferenceHelper.getSharedPreferences(a).registerOnSharedPreferenceChangeListener(host.jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$listener());
    }

    public static void onDestroy(ManagedOrientationActivity host) {
        PreferenceHelper.getSharedPreferences((Activity) host).unregisterOnSharedPreferenceChangeListener(host.jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$listener());
        // The super onDestroy runs last, after the listener is gone.
        host.jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$super$onDestroy();
    }
}
