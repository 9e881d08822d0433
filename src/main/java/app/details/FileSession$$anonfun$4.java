/*
 * Predicate that asks a Limit whether it is valid, boxing the answer for the generic apply.
 * FileSession.allValid runs it over its optional limit.
 */
package app.details;

import java.io.Serializable;

import app.drm.Limit;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class FileSession$$anonfun$4 extends AbstractFunction1 implements Serializable {
    public FileSession$$anonfun$4(FileSession fileSession) {}

    @Override
    public final Object apply(Object o) {
        return BoxesRunTime.boxToBoolean(apply((Limit) o));
    }

    public final boolean apply(Limit limit) {
        return limit.isValid();
    }
}
