/*
 * Singleton helpers that build two-field and four-field Bundle codecs and supply their key names.
 * Keys come from a lazy stream of integers starting at 1, each mapped to an underscore suffix. A
 * pair codec therefore draws "_1" and "_2", and a quad codec draws "_1" to "_4". getValue and
 * putValue only forward to the given reader or writer, so codecs read and write every field along
 * one call path.
 */
package app.bundle;

import android.os.Bundle;

import scala.runtime.BoxesRunTime;

import scala.Option;
import scala.Function1;
import scala.Tuple2;
import scala.Tuple4;
import scala.Function2;
import scala.Function4;

import scala.collection.Iterable;

import scala.collection.immutable.Stream;
import scala.collection.immutable.Stream$;

public final class BundleCodecs {
    /**
     * Set by the private constructor, which the static block runs once when the class loads.
     */
    public static BundleCodecs MODULE$ = null;

    static {
        new BundleCodecs();
    }

    public <A, T1, T2> BundleCodec<A> pairCodec(Function2<T1, T2, A> combiner, Function1<A, Option<Tuple2<T1, T2>>> extractor, Iterable<String> keys, KeyedCodec<T1> keyedCodec, KeyedCodec<T2> keyedCodec2) {
        return new PairCodec(combiner, extractor, keys, keyedCodec, keyedCodec2);
    }


    /**
     * Returns the same key stream as keyPrefix; each codec takes only as many keys as it has
     * fields.
     */
    public <A, T1, T2> Iterable<String> pairKeys() {
        return keyPrefix();
    }


    public <A, T1, T2, T3, T4> BundleCodec<A> quadCodec(Function4<T1, T2, T3, T4, A> combiner, Function1<A, Option<Tuple4<T1, T2, T3, T4>>> extractor, Iterable<String> keys, KeyedCodec<T1> keyedCodec, KeyedCodec<T2> keyedCodec2, KeyedCodec<T3> keyedCodec3, KeyedCodec<T4> keyedCodec4) {
        return new QuadCodec(combiner, extractor, keys, keyedCodec, keyedCodec2, keyedCodec3, keyedCodec4);
    }

    public <A, T1, T2, T3, T4> Iterable<String> quadKeys() {
        return keyPrefix();
    }


    // endless stream of key suffixes "_1", "_2", ...
    public Stream<String> keyPrefix() {
        // Mapping keysForDepth(1) through KeySuffix stays lazy, so 1 becomes "_1" only when a
        // codec pulls that element.
        return (Stream) ((scala.collection.TraversableLike) keysForDepth(1)).map(
                new KeySuffix(), Stream$.MODULE$.canBuildFrom());
    }

    public <A> Option<A> getValue(Bundle bundle, String key, ValueReader<A> reader) {
        return reader.get(bundle, key);
    }

    public <A> void putValue(Bundle bundle, String key, A value, ValueWriter<A> writer) {
        writer.put(bundle, key, value);
    }

    /**
     * Builds depth #:: rest, where the tail is a NextKeys thunk, so keysForDepth(1) yields 1, 2, 3
     * and so on. Each later element is computed and memoized on first access, and callers must
     * take only a bounded prefix.
     */
    public final Stream keysForDepth(int depth) {
        return Stream$.MODULE$
                .consWrapper(new NextKeys(depth))
                .$hash$colon$colon(BoxesRunTime.boxToInteger(depth));
    }

    private BundleCodecs() {
        MODULE$ = this;
    }
}
