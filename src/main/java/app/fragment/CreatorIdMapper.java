/*
 * Function object that takes an Identified value and returns its creatorId boxed as an Integer;
 * CreatorResolver maps through it.
 */
package app.fragment;

import h6.l_2;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

public final class CreatorIdMapper extends l_2 implements Serializable {
    public final int creatorIdOf(Identified fittedCreator) {
        return fittedCreator.creatorId();
    }

    @Override // h6.l_2
    public final Object apply_2(Object v1) {
        return BoxesRunTime.boxToInteger(creatorIdOf((Identified) v1));
    }
}
