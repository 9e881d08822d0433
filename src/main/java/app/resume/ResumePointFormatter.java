package app.resume;

import q5.a1_2;
import q5.g0_2;
import q5.g1_2;
import q5.y0_2;
import q5.z1_2;

import r5.j3_2;

import scala.collection.SeqLike;

import collection.stream.y1_2;

/**
 * Writes an entry as "id, order, time" and reads that form back.
 */
public class ResumePointFormatter implements g0_2<BackgroundObject, String> {
    public static ResumePointFormatter MODULE$;

    static {
        // Creating the instance sets MODULE$ in the constructor.
        new ResumePointFormatter();
    }

    public ResumePointFormatter() {
        MODULE$ = this;
        q5.t_2.a(this);
        separator = ", ";
        splitter = new y1_2(g1_2.MODULE$.y(getSeparator())).r();
    }

    private m6.b_2 getSplitter() {
        return splitter;
    }

    private String getSeparator() {
        return separator;
    }

    @Override
    public void apply$mcVI$sp(int v) {
        q5.t_2.u(this, v);
    }

    /**
     * id 7, order 2 and time 1000 become "7, 2, 1000".
     */
    @Override
    public String apply_2(BackgroundObject point) {
        return j3_2.MODULE$.a(g1_2.MODULE$.j(new long[]{
                point.id(),
                point.order(),
                point.time()
        })).mkString(getSeparator());
    }

    // expects exactly three fields separated like apply_2 writes them
    public a1_2<BackgroundObject> parse(String key) {
        a1_2 result;
        String[] parts = getSplitter().d(key);
        a1_2 option = q5.a_2.MODULE$.f(parts);
        // Any other number of fields yields empty rather than a partial entry.
        if (!option.isEmpty() && option.o() != null && ((SeqLike) option.o()).lengthCompare(3) == 0) {
            String idPart = (String)((SeqLike) option.o()).apply(0);
            String orderPart = (String)((SeqLike) option.o()).apply(1);
            String timePart = (String)((SeqLike) option.o()).apply(2);
            // id and order are read as int, time as long.
            result = new z1_2<>(
                new BackgroundObject(
                        new y1_2(g1_2.MODULE$.y(idPart)).toInt(),
                        new y1_2(g1_2.MODULE$.y(orderPart)).toInt(),
                        new y1_2(g1_2.MODULE$.y(timePart)).toLong())
            );
        } else {
            result = y0_2.MODULE$;
        }
        return result;
    }

    @Override
    public String toString() {
        return q5.t_2.B(this);
    }

    private final String separator;
    private final m6.b_2 splitter;
}
