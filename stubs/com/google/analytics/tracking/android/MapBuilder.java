/*
 * Stand-in for the Google Analytics v3 SDK's MapBuilder: builds the hit's field map. Only the
 * members the app calls.
 */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
    private final Map<String, String> fields = new HashMap<String, String>();

    public static MapBuilder createAppView() {
        return new MapBuilder().set("&t", "appview");
    }

    public MapBuilder set(String field, String value) {
        fields.put(field, value);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<String, String>(fields);
    }
}
