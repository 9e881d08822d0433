/*
 * Supplies the fallback y of 0 for the wide-frame branch of toSquareBitmap, both as a boxed
 * Integer through apply and as a plain int.
 */
package app.evvivel;

import scala.runtime.BoxesRunTime;

import java.io.Serializable;

import scala.runtime.AbstractFunction0;

public final class ZeroStartSupplier extends AbstractFunction0<Object> implements Serializable {
    public final int value() {
        return apply$mcI$sp();
    }

    public final Object apply() {
        return BoxesRunTime.boxToInteger(value());
    }

    public int apply$mcI$sp() {
        return 0;
    }
}
