/*
 * Immutable one-field message carrying a url to browse. TabSignalFunction turns it into a load in
 * the browser tab, or into an external view intent. Through scala.Product, the runtime derives its
 * hashCode and its BrowseUrlSignal(url) text from that url.
 */
package app.navigation;

import java.io.Serializable;

import scala.Product;
import scala.Product$class;
import scala.collection.Iterator;
import scala.runtime.BoxesRunTime;
import scala.runtime.ScalaRunTime$;

public class BrowseUrlSignal implements Product, Serializable
{
    private final String url;

    public BrowseUrlSignal(String url)
    {
        this.url = url;

        // Runs the Product trait initialiser after the url field is set.
        Product$class.$init$(this);
    }

    public String getUrl()
    {
        return url;
    }


    public int productArity()
    {
        return 1;
    }

    public Object productElement(int x$1)
    {
        // Only index 0, the url, exists; for example, 2 throws IndexOutOfBoundsException with the
        // message "2".
        if (0 == x$1)
            return getUrl();
        else
            throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(x$1).toString());
    }

    public Iterator<Object> productIterator()
    {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }


    public String productPrefix()
    {
        return "BrowseUrlSignal";
    }


    public boolean canEqual(Object x$1)
    {
        return x$1 instanceof BrowseUrlSignal;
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
            if (x$1 instanceof BrowseUrlSignal)
            {
                BrowseUrlSignal that = ((BrowseUrlSignal) x$1);
                String      this_url = getUrl();
                String      that_url = that.getUrl();

                // A null url equals only another null url. canEqual is checked on the other object
                // so that equality stays symmetric.
                boolean url_equal = this_url == null ? that_url == null : this_url.equals(that_url);
                return url_equal && that.canEqual(this);
            }
            else
                return false;
        }
        else
            return true;
    }
}
