/*
 * Returns the first value whose toString equals needle, else defval; needle must be non-null.
 */
package app.util;

public class ObjectLookup {
    public static <T> T findByString(T[] values, String needle, T defval) {
        for (T val : values) {
            if (needle.equals(val.toString())) {
                return val;
            }
        }
        return defval;
    }
}
