/*
 * Lazy tail of the key-number stream: evaluating it builds the stream starting at depth + 1, so
 * each step unfolds only one more number.
 */
package app.bundle;

import java.io.Serializable;

import scala.collection.immutable.Stream;
import scala.runtime.AbstractFunction0;

public final class NextKeys
        extends AbstractFunction0<Stream<Object>>
        implements Serializable {
    private final int depth;

    public NextKeys(int depth) {
        this.depth = depth;
    }

    @Override
    public final Stream<Object> apply() {
        return BundleCodecs.MODULE$
                .keysForDepth(this.depth + 1);
    }
}
