/*
 * Parses a scale string to a float with StringOps.toFloat, so "1.5" gives 1.5f, and text that is
 * not a number throws NumberFormatException. apply_2 casts its argument to String and boxes the
 * result.
 */
package app.core;

import java.io.Serializable;

import h6.l_2;
import scala.runtime.BoxesRunTime;

import scala.Predef$;

import scala.collection.immutable.StringOps;

public final class ScaleParser extends l_2 implements Serializable {
    public final float parseScale(String rawValue) {
        StringOps wrapped = new StringOps(Predef$.MODULE$.augmentString(rawValue));
        return wrapped.toFloat();
    }

    @Override
    public final Object apply_2(Object v1) {
        return BoxesRunTime.boxToFloat(parseScale((String) v1));
    }
}
