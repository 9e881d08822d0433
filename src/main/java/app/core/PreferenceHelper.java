/*
 * Applies the user's saved screen orientation to an activity. The preference is stored as a
 * string, which is compared against string resources. readSavedOrientation falls back to a default
 * resource when nothing is stored. mapOrientation turns the string into an Android orientation
 * constant, and applyOrientation sets it only when a match is found.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.resources.ResourceIds;

public class PreferenceHelper {

    public static class OrientationPreference {
        private final Context context;

        public OrientationPreference(Context context) {
            this.context = context;
        }

        public String getDefaultOrientation() {
            return this.context.getString(ResourceIds.orientationDefault);
        }

        /**
         * A stored string that matches no known resource leaves the activity's requested
         * orientation unchanged.
         */
        public static void applyOrientation(Activity activity) {
            Integer currentOrientation = new OrientationPreference(activity).currentOrientation();
            if (currentOrientation != null) {
                activity.setRequestedOrientation(Integer.valueOf(currentOrientation).intValue());
            }
        }

        private Integer currentOrientation() {
            return mapOrientation(readSavedOrientation());
        }

        /**
         * The returned numbers are the ActivityInfo screen orientation constants: portrait 1,
         * landscape 0, nosensor 5, sensor 4, unspecified -1, sensorLandscape 6. Null is returned
         * when no resource string matches.
         */
        private Integer mapOrientation(String curr) {
            if (curr.equals(this.context.getString(ResourceIds.orientationPortrait))) {
                return 1;
            }
            if (curr.equals(this.context.getString(ResourceIds.orientationLandscape))) {
                return 0;
            }
            if (curr.equals(this.context.getString(ResourceIds.orientationNoSensor))) {
                return 5;
            }
            if (curr.equals(this.context.getString(ResourceIds.orientationSensor))) {
                return 4;
            }
            if (curr.equals(this.context.getString(ResourceIds.orientationUnspecified))) {
                return -1;
            }
            if (curr.equals(this.context.getString(ResourceIds.orientationSensorLandscape))) {
                return 6;
            }
            return null;
        }

        private String readSavedOrientation() {
            // The preference key itself comes from a string resource, so it must match the key
            // used wherever the setting is written.
            String titleAsString = this.context.getString(ResourceIds.orientationPrefKey);
            String result = PreferenceHelper.getSharedPreferences(this.context).getString(titleAsString, null);
            // A missing value and an empty value both fall back to the default resource string.
            return TextUtils.isEmpty(result) ? getDefaultOrientation() : result;
        }
    }

    /**
     * Uses the app's default preferences file, the one PreferenceManager gives for this context.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
