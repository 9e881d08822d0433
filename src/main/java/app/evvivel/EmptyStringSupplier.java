/*
 * Supplies the empty string that truncateToBytes falls back to when building the truncated text
 * fails.
 */
package app.evvivel;

import scala.runtime.AbstractFunction0;

import java.io.Serializable;

public final class EmptyStringSupplier extends AbstractFunction0<String> implements Serializable {
    public final String apply() {
        return "";
    }
}
