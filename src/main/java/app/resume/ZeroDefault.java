/*
 * Default thunk passed to getOrElse that always yields boxed 0. Its constructor argument is
 * ignored, and apply, evaluate and apply$mcI$sp all return the same zero.
 */
package app.resume;

import scala.runtime.BoxesRunTime;

import java.io.Serializable;

import scala.runtime.AbstractFunction0;

public final class ZeroDefault
        extends AbstractFunction0<Object>
        implements Serializable {
    public ZeroDefault(ResumeStore resumeStore) {
    }

    public final int evaluate() {
        return apply$mcI$sp();
    }

    @Override
    public final Object apply() {
        return BoxesRunTime.boxToInteger(this.evaluate());
    }

    @Override
    public int apply$mcI$sp() {
        return 0;
    }
}
