/*
 * Fold step that keeps the larger of a running maximum and the next length. FileNames folds it
 * over the extension lengths starting from 0, so ".wsdcf" (6) and ".dcf" (4) give 6. The object
 * overload unboxes both arguments and boxes the result.
 */
package app.details;

import java.io.Serializable;

import scala.math.package$;
import scala.runtime.AbstractFunction2;
import scala.runtime.BoxesRunTime;

public final class FileNames$$anonfun$3 extends AbstractFunction2 implements Serializable {
    public final int apply(int longest, int length) {
        return apply$mcIII$sp(longest, length);
    }

    @Override
    public final Object apply(Object longest, Object length) {
        return BoxesRunTime.boxToInteger(apply(BoxesRunTime.unboxToInt(longest), BoxesRunTime.unboxToInt(length)));
    }

    @Override
    public int apply$mcIII$sp(int longest, int length) {
        return package$.MODULE$.max(longest, length);
    }
}
