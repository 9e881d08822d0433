/*
 * Static bodies that an activity implementing ManagedOrientationHost delegates to. init stores a
 * preference listener on the host through its setter, and onCreate and onDestroy later fetch that
 * same listener back through the host's accessor. The calls are needed in the order init,
 * onCreate, onDestroy, because registration reads the listener that init stored. The host is cast
 * to Activity each time, so a host that is not an Activity fails with ClassCastException.
 */
package orientation;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.core.PreferenceHelper;

import s2.ManagedOrientationHost;

/**
 * Bodies of the ManagedOrientationActivity trait: on create the orientation preference is
 * applied and then followed while the activity lives; on destroy the listener goes.
 */
public class ManagedOrientationHelper {
    protected ManagedOrientationHelper() {
    }

    public static void init(final ManagedOrientationHost host) {
        host.jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$_setter_$jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$listener_$eq(new ManagedOrientation.Listener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                Activity a = (Activity) host;
                // Only the orientation preference's key re-applies the orientation; any other key,
                // or a null key, leaves it as it is.
                if (key != null && key.equals(a.getString(app.resources.ResourceIds.orientationPrefKey)))
                    PreferenceHelper.OrientationPreference.applyOrientation(a);
            }
        });
    }

    public static void onCreate(ManagedOrientationHost host, Bundle state) {
        host.jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$super$onCreate(state);
        Activity a = (Activity) host;
        // Applied once here, before the listener is registered, because the listener only reacts
        // to later changes.
        PreferenceHelper.OrientationPreference.applyOrientation(a);
        PreferenceHelper.getSharedPreferences(a).registerOnSharedPreferenceChangeListener(host.jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$listener());
    }

    public static void onDestroy(ManagedOrientationHost host) {
        // Unregisters the very listener object that onCreate registered, fetched again from the
        // host, and does so before the super call.
        PreferenceHelper.getSharedPreferences((Activity) host).unregisterOnSharedPreferenceChangeListener(host.jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$listener());
        host.jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$super$onDestroy();
    }
}
