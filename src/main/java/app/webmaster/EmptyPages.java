/*
 * Supplies an empty sequence as the getOrElse fallback in restoreOperator, so a null bundle or no
 * saved ids leaves the operator with no entries.
 */
package app.webmaster;

import java.io.Serializable;

import scala.collection.Seq$;
import scala.collection.Seq;
import scala.runtime.AbstractFunction0;

public final class EmptyPages extends AbstractFunction0<Seq<scala.runtime.Nothing$>> implements Serializable {
   @Override
   public final Seq<scala.runtime.Nothing$> apply() {
        return Seq$.MODULE$.apply(scala.collection.immutable.Nil$.MODULE$);
    }

    public EmptyPages(WebMaster $outer) {
    }
}
