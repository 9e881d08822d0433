/*
 * Builds loggers through a group of static factories that reduce to two cases: an explicit tag, or
 * a tag taken from the owner's class. Each instance keeps one fixed tag, and every logging method
 * passes the message straight to the matching android.util.Log level under that tag.
 */
package app.logging;

import android.util.Log;

/**
 * The app's logger: a thin android.util.Log wrapper whose tag is the given tag or the owner's
 * class name. The other spellings in the tree (log., logging., diagnostics., app.log.) are this class.
 */
public class FragmentLogger {
    public final String tag;

    public FragmentLogger(String tag) {
        // Tags longer than 23 characters keep only their first 23, so a 30-character class name
        // loses its last 7 characters.
        this.tag = tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    /**
     * A null owner gets the tag "Toaster". An anonymous class has an empty simple name, so its
     * fully qualified name is used instead.
     */
    private static String tagOf(Object owner) {
        return owner == null ? "Toaster" : owner.getClass().getSimpleName().isEmpty()
                ? owner.getClass().getName() : owner.getClass().getSimpleName();
    }

    /**
     * In every two-argument factory the owner is ignored and only the given tag counts.
     */
    public static FragmentLogger create(String tag, Object owner) { return new FragmentLogger(tag); }
    public static FragmentLogger create(Object owner) { return new FragmentLogger(tagOf(owner)); }
    public static FragmentLogger of(String tag, Object owner) { return new FragmentLogger(tag); }
    public static FragmentLogger of(Object owner) { return create(owner); }
    public static FragmentLogger forTag(String tag, Object owner) { return new FragmentLogger(tag); }
    public static FragmentLogger forOwner(String tag, Object owner) { return new FragmentLogger(tag); }
    public static FragmentLogger forView(Object owner) { return create(owner); }
    public static FragmentLogger forFragment(Object owner) { return create(owner); }
    public static FragmentLogger forContext(Object owner) { return create(owner); }
    public static FragmentLogger forObject(Object owner) { return create(owner); }

    public void log(String msg) { Log.d(tag, msg); }
    public void verbose(String msg) { Log.v(tag, msg); }
    public void debug(String msg) { Log.d(tag, msg); }
    public void info(String msg) { Log.i(tag, msg); }
    public void warn(String msg) { Log.w(tag, msg); }
    public void warn(String msg, Throwable t) { Log.w(tag, msg, t); }
    public void error(String msg) { Log.e(tag, msg); }
    public void error(String msg, Throwable t) { Log.e(tag, msg, t); }
    /**
     * Unlike log and debug, this returns the int result of Log.d.
     */
    public int record(String msg) { return Log.d(tag, msg); }
}
