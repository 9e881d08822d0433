/*
 * Immutable one-field message asking the host activity to switch to the tab named by a TabTag. It
 * implements scala.Product, so the Scala runtime helpers build its hash code, iterator and text
 * such as ActivateTagSignal(tag) from that single element.
 */
package app.navigation;

import app.main.TabTag;

import java.io.Serializable;

import scala.Product;
import scala.Product$class;
import scala.collection.Iterator;
import scala.runtime.BoxesRunTime;
import scala.runtime.ScalaRunTime$;

public class ActivateTagSignal implements Product, Serializable
{
    private final TabTag tag;

    public ActivateTagSignal(TabTag tag)
    {
        this.tag = tag;

        // Runs the Product trait initialiser only after the field is assigned.
        Product$class.$init$(this);
    }

    public TabTag getTag()
    {
        return tag;
    }


    public int productArity()
    {
        return 1;
    }

    /**
     * Index 0 is the only valid element. Any other index, for example 1 or -1, throws
     * IndexOutOfBoundsException with that index as the message.
     */
    public Object productElement(int x$1)
    {
        if (0 == x$1)
            return getTag();
        else
            throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(x$1).toString());
    }

    public Iterator<Object> productIterator()
    {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }


    public String productPrefix()
    {
        return "ActivateTagSignal";
    }


    public boolean canEqual(Object x$1)
    {
        return x$1 instanceof ActivateTagSignal;
    }

    public int hashCode()
    {
        return ScalaRunTime$.MODULE$._hashCode(this);
    }


    public String toString()
    {
        return ScalaRunTime$.MODULE$._toString(this);
    }

    public boolean equals(Object x$1)
    {
        if (this != x$1)
        {
            if (x$1 instanceof ActivateTagSignal)
            {
                ActivateTagSignal  that = ((ActivateTagSignal) x$1);
                TabTag this_tag = getTag();
                TabTag that_tag = that.getTag();

                // The tag comparison is null-safe, so two signals holding null tags are equal.
                // canEqual is then asked from the other side to keep the relation symmetric.
                boolean tag_equal = this_tag == null ? that_tag == null : this_tag.equals(that_tag);
                return tag_equal && that.canEqual(this);
            }
            else
                return false;
        }
        else
            return true;
    }
}
