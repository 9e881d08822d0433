/*
 * Stand-in for the Google Analytics v3 SDK's Tracker (libGoogleAnalyticsServices is not served on
 * Maven Central and the v3 service is shut down). Only the member the app calls.
 */
package com.google.analytics.tracking.android;

import java.util.Map;

public interface Tracker {
    void send(Map<String, String> hit);
}
