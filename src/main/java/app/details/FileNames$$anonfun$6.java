/*
 * Predicate that is true when an extension has no upper-case character, found by scanning its
 * characters with the nested upper-case test. FileNames asserts it for every known extension, so
 * ".dcf" passes and ".DCF" would fail.
 */
package app.details;

import java.io.Serializable;

import scala.Predef$;
import scala.collection.immutable.StringOps;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class FileNames$$anonfun$6 extends AbstractFunction1 implements Serializable {
    @Override
    public final Object apply(Object o) {
        return BoxesRunTime.boxToBoolean(apply((String) o));
    }

    public final boolean apply(String extension) {
        return !new StringOps(Predef$.MODULE$.augmentString(extension)).exists(new FileNames$$anonfun$6$$anonfun$apply$1(this));
    }
}
