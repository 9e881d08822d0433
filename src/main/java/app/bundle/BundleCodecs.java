package app.bundle;

import android.os.Bundle;

import h6.x_2;

import q5.a1_2;
import q5.g0_2;
import q5.i2_2;
import q5.k2_2;
import q5.m0_2;
import q5.s0_2;

import r5.e1_2;

import collection.stream.y0_2;
import collection.stream.z0_2;

public final class BundleCodecs {
    public static BundleCodecs MODULE$ = null;

    static {
        new BundleCodecs();
    }

    /**
     * combiner builds A from the two parts and extractor splits it back into them.
     */
    public <A, T1, T2> BundleCodec<A> pairCodec(m0_2<T1, T2, A> combiner, g0_2<A, a1_2<i2_2<T1, T2>>> extractor, e1_2<String> keys, KeyedCodec<T1> keyedCodec, KeyedCodec<T2> keyedCodec2) {
        return new PairCodec(combiner, extractor, keys, keyedCodec, keyedCodec2);
    }


    /**
     * Keys "_1", "_2", and so on; a pair codec takes the first two.
     */
    public <A, T1, T2> e1_2<String> pairKeys() {
        return keyPrefix();
    }


    public <A, T1, T2, T3, T4> BundleCodec<A> quadCodec(s0_2<T1, T2, T3, T4, A> combiner, g0_2<A, a1_2<k2_2<T1, T2, T3, T4>>> extractor, e1_2<String> keys, KeyedCodec<T1> keyedCodec, KeyedCodec<T2> keyedCodec2, KeyedCodec<T3> keyedCodec3, KeyedCodec<T4> keyedCodec4) {
        return new QuadCodec(combiner, extractor, keys, keyedCodec, keyedCodec2, keyedCodec3, keyedCodec4);
    }

    /**
     * Same key stream as pairKeys; a quad codec takes the first four.
     */
    public <A, T1, T2, T3, T4> e1_2<String> quadKeys() {
        return keyPrefix();
    }


    // endless stream of key suffixes "_1", "_2", ...
    public y0_2<String> keyPrefix() {
        return (y0_2) keysForDepth(1).map(
                new KeySuffix(), z0_2.MODULE$.g());
    }

    public <A> a1_2<A> getValue(Bundle bundle, String key, ValueReader<A> reader) {
        return reader.get(bundle, key);
    }

    public <A> void putValue(Bundle bundle, String key, A value, ValueWriter<A> writer) {
        writer.put(bundle, key, value);
    }

    /**
     * Stream starting at depth, with its tail supplied by NextKeys from depth + 1. So
     * keysForDepth(1) runs 1, 2, 3 and on.
     */
    public final y0_2 keysForDepth(int depth) {
        return z0_2.MODULE$
                .i(new NextKeys(depth))
                .a(x_2.f(depth));
    }

    private BundleCodecs() {
        MODULE$ = this;
    }
}
