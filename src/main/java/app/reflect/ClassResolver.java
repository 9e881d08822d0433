package app.reflect;

import android.app.Activity;

/** Resolves an activity class by name; the fallback when the name is empty, unknown or not an Activity. */
public class ClassResolver {
    protected ClassResolver() {
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> resolve(String name, Class<? extends Activity> fallback) {
        if (name == null || name.isEmpty()) return fallback;
        try {
            Class<?> c = Class.forName(name);
            return Activity.class.isAssignableFrom(c) ? (Class<? extends Activity>) c : fallback;
        } catch (ClassNotFoundException e) {
            return fallback;
        }
    }
}
