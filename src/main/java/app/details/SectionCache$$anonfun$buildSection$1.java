/*
 * Callback that records a built Section in SectionCache under the key it captured. It swaps in a
 * new immutable map containing the extra pair, so an earlier section under the same key is
 * replaced. It returns unit through the generic apply.
 */
package app.details;

import java.io.Serializable;

import scala.Predef$;
import scala.Predef.ArrowAssoc$;
import scala.Tuple2;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

public final class SectionCache$$anonfun$buildSection$1 extends AbstractFunction1 implements Serializable {
    private final Tuple2 key;

    public SectionCache$$anonfun$buildSection$1(Tuple2 key) {
        this.key = key;
    }

    @Override
    public final Object apply(Object o) {
        apply((Section) o);
        return BoxedUnit.UNIT;
    }

    // Stores the freshly built section in the cache under its key.
    public final void apply(Section section) {
        SectionCache sectionCache = SectionCache.INSTANCE;
        sectionCache.setCache(sectionCache.getCache().$plus((Tuple2) ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(key), section)));
    }
}
