/*
 * Stand-in for the Google Analytics v3 SDK's EasyTracker: one no-op tracker per process; hits go
 * nowhere. Only the members the app calls.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class EasyTracker implements Tracker {
    private static EasyTracker instance;

    protected EasyTracker() {
    }

    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) instance = new EasyTracker();
        return instance;
    }

    public void activityStart(Activity activity) {
    }

    public void activityStop(Activity activity) {
    }

    @Override
    public void send(Map<String, String> hit) {
    }
}
