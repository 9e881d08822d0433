/*
 * Singleton that writes a BackgroundObject as the text "id, order, time" and parses that text
 * back. apply_2 and parse share one separator, which parse also uses as the splitting regex. Text
 * joined by anything else fails to split into three parts and gives None.
 */
package app.resume;

import scala.Option;
import scala.Function1;
import scala.Predef$;
import scala.None$;
import scala.Some;

import scala.collection.Seq$;

import scala.collection.SeqLike;

import scala.collection.immutable.StringOps;

public class ResumePointFormatter extends h6.l_2<BackgroundObject, String> {
    public static ResumePointFormatter MODULE$;

    static {
        new ResumePointFormatter();
    }

    public ResumePointFormatter() {
        MODULE$ = this;
        scala.Function1$class.$init$(this);
        separator = ", ";
        // The separator has no regex metacharacters, so the regex matches the literal comma
        // followed by a space.
        splitter = new StringOps(Predef$.MODULE$.augmentString(getSeparator())).r();
    }

    private scala.util.matching.Regex getSplitter() {
        return splitter;
    }

    private String getSeparator() {
        return separator;
    }

    @Override
    public void apply$mcVI$sp(int v) {
        scala.Function1$class.apply$mcVI$sp(this, v);
    }

    @Override
    public String apply_2(BackgroundObject point) {
        // All three fields are widened to long before joining; for example, id 4, order 2 and time
        // 1000 give "4, 2, 1000".
        return Seq$.MODULE$.apply(Predef$.MODULE$.wrapLongArray(new long[]{
                point.id(),
                point.order(),
                point.time()
        })).mkString(getSeparator());
    }

    // expects exactly three fields separated like apply_2 writes them
    public Option<BackgroundObject> parse(String key) {
        Option result;
        String[] parts = getSplitter().split(key);
        Option option = scala.Array$.MODULE$.unapplySeq(parts);
        // Any count other than three parts gives None, but a non-numeric part makes toInt or
        // toLong throw NumberFormatException instead; id and order are read as int and time as
        // long.
        if (!option.isEmpty() && option.get() != null && ((SeqLike) option.get()).lengthCompare(3) == 0) {
            String idPart = (String)((SeqLike) option.get()).apply(0);
            String orderPart = (String)((SeqLike) option.get()).apply(1);
            String timePart = (String)((SeqLike) option.get()).apply(2);
            result = new Some<>(
                new BackgroundObject(
                        new StringOps(Predef$.MODULE$.augmentString(idPart)).toInt(),
                        new StringOps(Predef$.MODULE$.augmentString(orderPart)).toInt(),
                        new StringOps(Predef$.MODULE$.augmentString(timePart)).toLong())
            );
        } else {
            result = None$.MODULE$;
        }
        return result;
    }

    @Override
    public String toString() {
        return scala.Function1$class.toString(this);
    }

    private final String separator;
    private final scala.util.matching.Regex splitter;
}
