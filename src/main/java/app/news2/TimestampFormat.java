/*
 * Formats epoch-millisecond times for the toString methods through one shared SimpleDateFormat,
 * built once in the static block.
 */
package app.news2;

import scala.runtime.BoxesRunTime;

import java.text.SimpleDateFormat;

public final class TimestampFormat {
    public static TimestampFormat MODULE$ = null;
    private final SimpleDateFormat formatter;

    static {
        new TimestampFormat();
    }

    private TimestampFormat () {
        MODULE$ = this;
        this.formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    }

    public SimpleDateFormat getFormatter () {
        return this.formatter;
    }

    public String format2 (long ts) {
        // Zero, the default visit time, prints as "0" rather than an epoch date. Other values are
        // shown in the JVM's default time zone.
        if (0L == ts) {
            return "0";
        } else {
            return this.getFormatter().format(BoxesRunTime.boxToLong(ts));
        }
    }
}
