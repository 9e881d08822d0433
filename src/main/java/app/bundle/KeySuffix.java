/*
 * Maps an integer n to the key suffix "_" followed by n, so 2 gives "_2"; apply_2 unboxes the
 * stream element before formatting.
 */
package app.bundle;

import scala.runtime.BoxesRunTime;

import java.io.Serializable;

import scala.collection.mutable.StringBuilder;

public final class KeySuffix
        extends h6.l_2
        implements Serializable {
    public final String suffix(int n) {
        return new StringBuilder()
                .append("_")
                .append(BoxesRunTime.boxToInteger(n))
                .toString();
    }

    @Override
    public final Object apply_2(Object n) {
        return this.suffix(BoxesRunTime.unboxToInt(n));
    }
}
