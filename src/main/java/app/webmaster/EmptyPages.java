package app.webmaster;

import java.io.Serializable;

import scala.collection.Seq$;
import scala.collection.Seq;

public final class EmptyPages extends h6.e_2<Seq<scala.runtime.Nothing$>> implements Serializable {
   @Override
   public final Seq<scala.runtime.Nothing$> apply() {
        return Seq$.MODULE$.apply(scala.collection.immutable.Nil$.MODULE$);
    }

    public EmptyPages(WebMaster $outer) {
    }
}
