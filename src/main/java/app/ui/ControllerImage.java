/*
 * Holds an int position together with a no-argument action and gives them Scala case-class
 * behaviour through Product. Equality, hashing and the string form are all derived from the two
 * fields in the same order: position first, then payload.
 */
package app.ui;

import scala.runtime.ScalaRunTime$;
import scala.runtime.Statics;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

import scala.Product$class;
import scala.Function0;
import scala.Product;

import scala.collection.Iterator;

public class ControllerImage implements Product, Serializable {

    private final int position;

    private final Function0<BoxedUnit> payload;

    public ControllerImage(int position, Function0<BoxedUnit> payload) {
        this.position = position;
        this.payload = payload;

        // Runs the Product trait's initializer only after both final fields have been assigned.
        Product$class.$init$(this);
    }

    public int getPosition() {
        return position;
    }

    @Override
    public boolean canEqual(Object that) {
        return that instanceof ControllerImage;
    }

    @Override
    public boolean equals(Object that) {
        boolean result;

        // The same reference is always equal, so the field comparisons run only for distinct
        // objects.
        if (this != that) {
            boolean shouldCheck = that instanceof ControllerImage;

            if (shouldCheck) {
                ControllerImage another = (ControllerImage) that;
                // Position is compared first, and the payload comparison is skipped when positions
                // differ.
                boolean matches = getPosition() == another.getPosition();

                if (matches) {
                    Function0<BoxedUnit> a1 = getPayload();
                    Function0<BoxedUnit> a2 = another.getPayload();
                    // This is a null-safe comparison: two null payloads match, and a null payload
                    // never matches a non-null one.
                    matches = a1 == null ? a2 == null : a1.equals(a2);
                }

                shouldCheck = matches;
                if (matches) {
                    // Equality also needs the other object's canEqual to accept this one, so a
                    // subclass that narrows canEqual stays symmetric.
                    matches = another.canEqual(this);
                    shouldCheck = matches;
                }
            } else {
                shouldCheck = false;
            }
            result = shouldCheck;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // This is the starting seed, and each field is mixed in turn. Swapping the two mix calls
        // would change every hash, and finalizeHash is given the arity 2.
        int h = -889275714;
        int mix = Statics.mix(h, getPosition());
        mix = Statics.mix(mix, Statics.anyHash(getPayload()));
        return Statics.finalizeHash(mix, 2);
    }

    public Function0<BoxedUnit> getPayload() {
        return payload;
    }

    @Override
    public int productArity() {
        return 2;
    }

    @Override
    public Object productElement(int arg0) {
        Object result;

        switch (arg0) {
            case 0:
                result = BoxesRunTime.boxToInteger(getPosition());
                break;
            case 1:
                result = getPayload();
                break;
            default:
                // Any index other than 0 or 1 throws, with the index as the message; for example,
                // productElement(2) reports "2".
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(arg0).toString());
        }

        return result;
    }

    @Override
    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    @Override
    public String productPrefix() {
        return "ControllerImage";
    }

    @Override
    public String toString() {
        // Builds the prefix followed by the elements in parentheses, such as
        // ControllerImage(3,<payload's toString>).
        return ScalaRunTime$.MODULE$._toString(this);
    }
}
