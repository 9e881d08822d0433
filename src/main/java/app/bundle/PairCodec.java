package app.bundle;

import android.os.Bundle;

import q5.a1_2;
import q5.g0_2;
import q5.i2_2;
import q5.m0_2;
import q5.y0_2;
import q5.z1_2;

import r5.e1_2;
import r5.k2_2;

/**
 * Stores a value as a nested bundle holding its two parts under the first two keys of the key
 * stream.
 */
public final class PairCodec
        implements BundleCodec {
    private final m0_2 combiner;
    private final g0_2 extractor;
    private final k2_2 keyIterator;
    private final KeyedCodec firstCodec;
    private final KeyedCodec secondCodec;
    private final String firstKey;
    private final String secondKey;

    public PairCodec(m0_2 combiner, g0_2 extractor, e1_2 keys, KeyedCodec keyedCodec, KeyedCodec keyedCodec2) {
        this.combiner = combiner;
        this.extractor = extractor;
        this.firstCodec = keyedCodec;
        this.secondCodec = keyedCodec2;
        CodecSupport.init(this);
        // The first two keys are taken in order, so with pairKeys the first part goes under "_1"
        // and the second under "_2". Writing and reading both use these same keys.
        keyIterator = keys.iterator();
        firstKey = (String) getKeyIterator().next();
        secondKey = (String) getKeyIterator().next();
    }

    private k2_2 getKeyIterator() {
        return keyIterator;
    }

    private String getFirstKey() {
        return firstKey;
    }

    private String getSecondKey() {
        return secondKey;
    }

    @Override
    public Bundle toBundle(Object value) {
        Bundle bundle2 = new Bundle();
        i2_2 pairs = (i2_2) ((a1_2) extractor.apply_2(value)).o();
        BundleCodecs bundleCodecs = BundleCodecs.MODULE$;
        bundleCodecs.putValue(bundle2, this.getFirstKey(), pairs.c(), firstCodec);
        bundleCodecs.putValue(bundle2, this.getSecondKey(), pairs.d(), secondCodec);
        return bundle2;
    }

    @Override
    public a1_2 compose(Bundle bundle2) {
        i2_2 pair = new i2_2<>(
                BundleCodecs.MODULE$.getValue(bundle2, this.getFirstKey(), firstCodec),
                BundleCodecs.MODULE$.getValue(bundle2, this.getSecondKey(), secondCodec)
        );
        a1_2 first = (a1_2) pair.c();
        a1_2 second = (a1_2) pair.d();
        // Both parts must decode. If either key is missing or fails to read, the result is empty.
        if (first instanceof z1_2) {
            Object firstValue = ((z1_2) first).x();
            if (second instanceof z1_2) {
                Object secondValue = ((z1_2) second).x();
                return new z1_2<>(combiner.apply(firstValue, secondValue));
            }
        }
        return y0_2.MODULE$;
    }

    @Override
    public a1_2 get(Bundle bundle, String key) {
        return CodecSupport.decode(this, bundle, key);
    }

    @Override
    public void put(Bundle bundle, String key, Object value) {
        CodecSupport.encode(this, bundle, key, value);
    }
}
