/*
 * Round-trips composite values through BundleCodecs. A pair codec is built from a constructor
 * function, an extractor returning Some of a tuple, key names and one codec per part; a four-part
 * codec is built the same way; a name codec handles Symbols. Each composite is stored as a nested
 * Bundle under its key, and get gives None when that key or any one part is missing.
 */
package app.bundle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scala.Option;
import scala.Some;
import scala.Symbol;
import scala.Symbol$;
import scala.Tuple2;
import scala.Tuple4;
import scala.runtime.AbstractFunction1;
import scala.runtime.AbstractFunction2;
import scala.runtime.AbstractFunction4;
import scala.runtime.BoxesRunTime;

import util.BundleValues;

/** Composite values saved in a nested Bundle and read back. */
@RunWith(RobolectricTestRunner.class)
public class BundleCodecsTest {
    /**
     * A plain two-field value with no Bundle support of its own; the pair codec maps it to and
     * from a Tuple2.
     */
    static final class Snapshot {
        final int id;
        final int[] ids;

        Snapshot(int id, int[] ids) {
            this.id = id;
            this.ids = ids;
        }
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void pairAndQuadCodecsRoundTripAndMissingPartsGiveNone() {
        BundleCodecs codecs = BundleCodecs.MODULE$;
        BundleCodec<Snapshot> pair = codecs.pairCodec(
                new AbstractFunction2<Object, int[], Snapshot>() {
                    // The Int codec's part arrives boxed as Object, hence unboxToInt.
                    @Override public Snapshot apply(Object id, int[] ids) { return new Snapshot(BoxesRunTime.unboxToInt(id), ids); }
                },
                new AbstractFunction1<Snapshot, Option<Tuple2<Object, int[]>>>() {
                    // The int id is boxed into the Tuple2; returning Some means every Snapshot can
                    // be split into parts.
                    @Override public Option<Tuple2<Object, int[]>> apply(Snapshot s) { return new Some(new Tuple2(s.id, s.ids)); }
                },
                codecs.pairKeys(), BundleTypes.IntCodec.MODULE$, BundleTypes.IntArrayCodec.MODULE$);

        Bundle saved = new Bundle();
        pair.put(saved, "WebMaster.section", new Snapshot(7, new int[]{3, 5}));
        Snapshot back = pair.get(saved, "WebMaster.section").get();
        assertEquals(7, back.id);
        assertArrayEquals(new int[]{3, 5}, back.ids);
        assertTrue(pair.get(new Bundle(), "WebMaster.section").isEmpty());
        // The nested Bundle keeps the second part under the key _2; once it is removed, get must
        // give None rather than a half-built Snapshot.
        saved.getBundle("WebMaster.section").remove("_2");
        assertTrue(pair.get(saved, "WebMaster.section").isEmpty());

        BundleCodec<Tuple4> quad = codecs.quadCodec(
                (scala.Function4) new AbstractFunction4<Object, Object, String[], int[], Tuple4>() {
                    @Override public Tuple4 apply(Object a, Object b, String[] c, int[] d) { return new Tuple4(a, b, c, d); }
                },
                (scala.Function1) new AbstractFunction1<Tuple4, Option<Tuple4>>() {
                    @Override public Option<Tuple4> apply(Tuple4 t) { return new Some(t); }
                },
                codecs.quadKeys(), BundleTypes.IntCodec.MODULE$, BundleTypes.IntCodec.MODULE$,
                BundleTypes.StringArrayCodec.MODULE$, BundleTypes.IntArrayCodec.MODULE$);
        Bundle args = new Bundle();
        quad.put(args, "args", new Tuple4(1, 0, new String[]{".dcf"}, new int[]{2}));
        Tuple4 t = quad.get(args, "args").get();
        // The parts come back boxed, so these compare as Integer objects with the boxed literals.
        assertEquals(1, t._1());
        assertEquals(0, t._2());
        assertArrayEquals(new String[]{".dcf"}, (String[]) t._3());

        // codecFor picks a keyed codec from a value type descriptor; here a Symbol is written and
        // read back by its name.
        KeyedCodec<Symbol> names = BundleTypes.MODULE$.codecFor(BundleValues.NameValue.MODULE$);
        Bundle section = new Bundle();
        names.put(section, "section", Symbol$.MODULE$.apply("news"));
        // Symbols with the same name are interned, so the read-back Symbol equals a freshly made
        // one.
        assertEquals(Symbol$.MODULE$.apply("news"), names.get(section, "section").get());
        assertTrue(names.get(new Bundle(), "section").isEmpty());
    }
}
