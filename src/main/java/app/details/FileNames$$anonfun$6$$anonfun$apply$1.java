/*
 * Character test that is true for upper-case letters. FileNames$$anonfun$6 runs it over an
 * extension to look for any capital; the object overload unboxes a Character and boxes the
 * boolean.
 */
package app.details;

import java.io.Serializable;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class FileNames$$anonfun$6$$anonfun$apply$1 extends AbstractFunction1<Object, Object> implements Serializable {
    public FileNames$$anonfun$6$$anonfun$apply$1(FileNames$$anonfun$6 outer) {}

    @Override
    public final Object apply(Object o) {
        return BoxesRunTime.boxToBoolean(apply(BoxesRunTime.unboxToChar(o)));
    }

    public final boolean apply(char character) {
        return Character.isUpperCase(character);
    }
}
