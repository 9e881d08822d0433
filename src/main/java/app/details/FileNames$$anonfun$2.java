/*
 * Maps an extension string to its length, boxed for the generic apply; FileNames maps it over its
 * extension list before finding the longest one.
 */
package app.details;

import java.io.Serializable;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class FileNames$$anonfun$2 extends AbstractFunction1 implements Serializable {
    @Override
    public final Object apply(Object o) {
        return BoxesRunTime.boxToInteger(apply((String) o));
    }

    public final int apply(String extension) {
        return extension.length();
    }
}
