package h6;

import scala.runtime.BoxesRunTime;

/** scala.runtime.BoxesRunTime under its obfuscated name: each called member hands on. */
public final class x_2 {
    private x_2() {
    }

    public static Integer f(int i) { return BoxesRunTime.boxToInteger(i); }
    public static Boolean a(boolean b) { return BoxesRunTime.boxToBoolean(b); }
    public static Long g(long l) { return BoxesRunTime.boxToLong(l); }
    public static Float e(float f) { return BoxesRunTime.boxToFloat(f); }
    public static int y(Object o) { return BoxesRunTime.unboxToInt(o); }
    public static boolean t(Object o) { return BoxesRunTime.unboxToBoolean(o); }
    public static double w(Object o) { return BoxesRunTime.unboxToDouble(o); }
    public static float x(Object o) { return BoxesRunTime.unboxToFloat(o); }
    public static char v(Object o) { return BoxesRunTime.unboxToChar(o); }
    public static long z(Object o) { return BoxesRunTime.unboxToLong(o); }
}
