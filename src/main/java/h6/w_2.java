package h6;

import scala.runtime.BoxedUnit;

/** scala.runtime.BoxedUnit's UNIT under its obfuscated name (BoxedUnit itself is final). */
public final class w_2 {
    public static final BoxedUnit b = BoxedUnit.UNIT;

    private w_2() {
    }
}
