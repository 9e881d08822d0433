/*
 * Immutable value of three flags, finished, paused and looping, written in the style of a Scala
 * case class. Equality, hashing, toString and the product accessors all use the three flags in
 * that order. So two instances with equal flags behave as the same value, in hash-based
 * collections too.
 */
package app.vr.view;

import scala.runtime.BoxesRunTime;
import scala.runtime.Statics;
import scala.runtime.ScalaRunTime$;

import java.io.Serializable;

import scala.Product;
import scala.Product$class;

import scala.collection.Iterator;

public class FinishChecker implements Product, Serializable {

    private final boolean finished;

    private final boolean paused;

    private final boolean looping;

    public boolean isLooping() {
        return this.looping;
    }

    @Override
    public boolean canEqual(Object other) {
        return other instanceof FinishChecker;
    }

    /**
     * The same instance is equal at once. Otherwise the other object must be a FinishChecker with
     * matching finished, paused and looping flags and must accept this one through canEqual.
     * Example: (true,false,false) against (true,false,true) fails at the looping check.
     */
    @Override
    public boolean equals(Object other) {
        boolean matches;
        if (this != other) {
            if (other instanceof FinishChecker) {
                FinishChecker checker = (FinishChecker) other;
                if (checker.isFinished() == this.isFinished()) {
                    if (checker.isPaused() == this.isPaused()) {
                        if (checker.isLooping() == this.isLooping()) {
                            matches = checker.canEqual(this);
                        } else {
                            matches = false;
                        }
                    } else {
                        matches = false;
                    }
                } else {
                    matches = false;
                }
            } else {
                matches = false;
            }

            if (!matches) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Mixes each flag in order, as 1231 for true and 1237 for false, into a fixed seed, then
        // finalizes with the field count 3, so equal flags always give equal hashes.
        return Statics.finalizeHash(Statics.mix(Statics.mix(Statics.mix(-889275714, this.isFinished() ? 1231 : 1237), this.isPaused() ? 1231 : 1237), this.isLooping() ? 1231 : 1237), 3);
    }

    public boolean isPaused() {
        return this.paused;
    }

    public boolean isFinished() {
        return this.finished;
    }

    @Override
    public int productArity() {
        return 3;
    }

    @Override
    public Object productElement(int n) {
        boolean value;
        // Index 0 is finished, 1 is paused and 2 is looping; any other index throws
        // IndexOutOfBoundsException carrying that index.
        switch(n) {
        case 0:
            value = this.isFinished();
            break;
        case 1:
            value = this.isPaused();
            break;
        case 2:
            value = this.isLooping();
            break;
        default:
            throw new IndexOutOfBoundsException((BoxesRunTime.boxToInteger(n)).toString());
        }

        return BoxesRunTime.boxToBoolean(value);
    }

    @Override
    public String productPrefix() {
        return "FinishChecker";
    }

    @Override
    public Iterator<Object> productIterator() {
        Iterator iterator = ScalaRunTime$.MODULE$.typedProductIterator(this);
        return iterator;
    }

    @Override
    public String toString() {
        // Built from productPrefix and the elements, for example FinishChecker(true,false,false).
        return ScalaRunTime$.MODULE$._toString(this);
    }

    public FinishChecker(boolean finished, boolean paused, boolean looping) {
        super();
        this.finished = finished;
        this.paused = paused;
        this.looping = looping;
        Product$class.$init$(this);
    }
}
