/*
 * A zero-argument function that builds an empty Seq each time it is called; the WebMaster argument
 * is ignored.
 */
package app.webmaster;

import scala.collection.Seq;
import scala.collection.Seq$;
import scala.collection.immutable.Nil$;
import scala.runtime.AbstractFunction0;

/** No creators. */
public final class WebMaster$EmptyEntries extends AbstractFunction0<Seq> implements java.io.Serializable {
    public WebMaster$EmptyEntries(WebMaster webMaster) {
    }

    @Override
    public Seq apply() {
        return Seq$.MODULE$.apply(Nil$.MODULE$);
    }
}
