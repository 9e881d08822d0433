/*
 * Flattens a nested ((id, title), url) pair into the (id, title, url) triple that MenuEntries
 * stores. For example, ((7, t), u) becomes (7, t, u), with 7 boxed again as an Integer.
 */
package app.browser;

import java.io.Serializable;

import h6.l_2;
import scala.runtime.BoxesRunTime;

import scala.Tuple2;
import scala.Tuple3;
import scala.MatchError;

public final class MenuEntryMapper extends l_2<Tuple2<Tuple2<Object, String>, String>, Tuple3<Object, String, String>> implements Serializable
{
    @Override
    public final Tuple3<Object, String, String> apply_2(final Tuple2<Tuple2<Object, String>, String> pair2) {
        if (pair2 != null) {
            final Tuple2<Object, String> c = pair2._1();
            final String d = pair2._2();
            if (c != null) {
                // The id is read unboxed as an int and then boxed for the triple.
                return new Tuple3<>(BoxesRunTime.boxToInteger(c._1$mcI$sp()), c._2(), d);
            }
        }
        // A null pair or a null inner pair ends in MatchError carrying the input.
        throw new MatchError(pair2);
    }
}
