/*
 * Linear search over IntValued values for the first whose toInt equals the needle, else the
 * default; findByInt defaults to null.
 */
package app.util;

public class EnumLookup {
    public interface IntValued {
        int toInt();
    }

    public static <T extends IntValued> T findByInt(T[] values, int needle) {
        return findByIntOrDefault(values, needle, (T)null);
    }

    public static <T extends IntValued> T findByIntOrDefault(T[] values, int needle, T defval) {
        for (T val : values) {
            if (needle == val.toInt()) {
                return val;
            }
        }
        return defval;
    }
}
