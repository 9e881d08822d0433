/*
 * Immutable one-field message that carries a NewsEntry to open. TabSignalFunction shows it in the
 * news tab's ContentView, or opens the entry's url with a view intent when that tab gives none.
 * Via scala.Product, its hashCode and OpenNewsSignal(entry) text come from the entry.
 */
package app.navigation;

import app.news.NewsEntry;

import java.io.Serializable;

import scala.Product;
import scala.Product$class;
import scala.collection.Iterator;
import scala.runtime.BoxesRunTime;
import scala.runtime.ScalaRunTime$;

public class OpenNewsSignal implements Product, Serializable
{
    private final NewsEntry entry;

    public OpenNewsSignal(NewsEntry entry)
    {
        this.entry = entry;

        // Runs the Product trait initialiser after the entry field is set.
        Product$class.$init$(this);
    }

    public NewsEntry getEntry()
    {
        return entry;
    }

    public int productArity()
    {
        return 1;
    }

    public Object productElement(int x$1)
    {
        // Index 0 returns the entry; any other index, such as 1, throws IndexOutOfBoundsException
        // naming it.
        if (0 == x$1)
            return getEntry();
        else
            throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(x$1).toString());
    }

    public Iterator<Object> productIterator()
    {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }


    public String productPrefix()
    {
        return "OpenNewsSignal";
    }


    public boolean canEqual(Object x$1)
    {
        return x$1 instanceof OpenNewsSignal;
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
            if (x$1 instanceof OpenNewsSignal)
            {
                OpenNewsSignal that = ((OpenNewsSignal) x$1);
                NewsEntry  this_entry = getEntry();
                NewsEntry  that_entry = that.getEntry();

                // Entries are compared null-safely with NewsEntry.equals, and canEqual is checked
                // from the other side to keep the comparison symmetric.
                boolean entry_equal = this_entry == null ? that_entry == null : this_entry.equals(that_entry);
                return entry_equal && that.canEqual(this);
            }
            else
                return false;
        }
        else
            return true;
    }
}
