/*
 * Predicate, closed over the lower-cased tail of a file name, that is true when that tail ends
 * with the given extension. FileNames.hasKnownExtension runs it over the known extensions until
 * one matches; the tail ".wsdcf" of "Song.WSDCF" matches ".wsdcf".
 */
package app.details;

import java.io.Serializable;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class FileNames$$anonfun$hasKnownExtension$1 extends AbstractFunction1 implements Serializable {
    private final String lowerCaseName;

    public FileNames$$anonfun$hasKnownExtension$1(String lowerCaseName) {
        this.lowerCaseName = lowerCaseName;
    }

    @Override
    public final Object apply(Object o) {
        return BoxesRunTime.boxToBoolean(apply((String) o));
    }

    public final boolean apply(String extension) {
        return lowerCaseName.endsWith(extension);
    }
}
