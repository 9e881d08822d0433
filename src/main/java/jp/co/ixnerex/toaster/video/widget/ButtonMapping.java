/*
 * Immutable value holding a view id used as a key code, plus the names of a button field and a
 * listener field. It implements Scala's Product, so equality, hashing and toString follow
 * case-class rules. equals and hashCode use the same three components in the same order, which
 * keeps them consistent.
 */
package jp.co.ixnerex.toaster.video.widget;

import scala.runtime.ScalaRunTime$;
import scala.runtime.Statics;

import java.io.Serializable;

import scala.Product$class;
import scala.Product;

import scala.collection.Iterator;
import scala.runtime.BoxesRunTime;

public final class ButtonMapping implements Product, Serializable {

    /**
     * Used both as the view id passed to findViewById and as the value PauseButtonFilter compares
     * with ControllerIds.pause.
     */
    private final int keyCode;
    private final String buttonFieldName;
    private final String listenerFieldName;

    public ButtonMapping(int _k, String bfn, String lfn) {
        this.keyCode = _k;
        this.buttonFieldName = bfn;
        this.listenerFieldName = lfn;

        Product$class.$init$(this);
    }

    public String getButtonName() {
        return buttonFieldName;
    }

    @Override
    public boolean equals(Object o) {
        ButtonMapping tmp;
        boolean result = true;

        // The same instance returns true at once. A non-ButtonMapping, or any component that
        // differs, falls through to false. Two names that are both null count as equal, so
        // ButtonMapping(1, null, null) equals another ButtonMapping(1, null, null).
        if (this != o) {
            if ((o instanceof ButtonMapping)) {
                tmp = (ButtonMapping) o;
                boolean tmp28 = false;
                if (getKeyCode() == tmp.getKeyCode()) {
                    String t1 = getButtonName();
                    String t2 = tmp.getButtonName();
                    if (t1 == null ? t2 == null : t1.equals(t2)) {
                        t1 = getListenerName();
                        t2 = tmp.getListenerName();
                        if (t1 == null ? t2 == null : t1.equals(t2)) {
                            tmp28 = true;
                        }
                    }
                }
                if (tmp28) {
                    return result;
                }
            }
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Starts from a fixed seed, mixes in the key code, button name and listener name in that
        // order, then finalizes with the arity 3. Mappings that equals treats as equal feed
        // identical inputs and so get identical hashes.
        int h = -889275714;
        h = Statics.mix(h, getKeyCode());
        h = Statics.mix(h, Statics.anyHash(getButtonName()));
        h = Statics.mix(h, Statics.anyHash(getListenerName()));
        return Statics.finalizeHash(h, 3);
    }

    public String getListenerName() {
        return this.listenerFieldName;
    }

    public int getKeyCode() {
        return this.keyCode;
    }

    @Override
    public int productArity() {
        return 3;
    }

    @Override
    public Object productElement(int n) {
        Object result;
        // Indexes follow constructor order: 0 gives the boxed key code, 1 the button field name
        // and 2 the listener field name. Any other index, such as 3 or -1, throws
        // IndexOutOfBoundsException with the index as its message.
        switch (n) {
        case 0: {
            result = BoxesRunTime.boxToInteger(getKeyCode());
            break;
        }
        case 1: {
            result = getButtonName();
            break;
        }
        case 2: {
            result = getListenerName();
            break;
        }
        default: {
            throw new IndexOutOfBoundsException(((Integer) n).toString());
        }
        }

        return result;
    }

    @Override
    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    @Override
    public String productPrefix() {
        return "ButtonMapping";
    }

    @Override
    public String toString() {
        // Builds the text from productPrefix and the elements, for example
        // ButtonMapping(<keyCode>,mPauseButton,mPauseListener).
        return ScalaRunTime$.MODULE$._toString(this);
    }

    @Override
    public boolean canEqual(Object that) {
        return that instanceof ButtonMapping;
    }

}
