package app.bundle;

import android.os.Bundle;

import q5.a1_2;
import q5.g0_2;
import q5.s0_2;
import q5.y0_2;
import q5.z1_2;

import r5.e1_2;
import r5.k2_2;

/**
 * Stores a value as a nested bundle of four parts under the first four keys of the key stream.
 */
public final class QuadCodec
        implements BundleCodec {
    private final s0_2 combiner;
    private final g0_2 extractor;
    private final k2_2 keyIterator;
    private final KeyedCodec firstCodec;
    private final KeyedCodec secondCodec;
    private final KeyedCodec thirdCodec;
    private final KeyedCodec fourthCodec;
    private final String firstKey;
    private final String secondKey;
    private final String thirdKey;
    private final String fourthKey;

    public QuadCodec(s0_2 combiner, g0_2 extractor, e1_2 keys, KeyedCodec keyedCodec, KeyedCodec keyedCodec2, KeyedCodec keyedCodec3, KeyedCodec keyedCodec4) {
        this.combiner = combiner;
        this.extractor = extractor;
        this.firstCodec = keyedCodec;
        this.secondCodec = keyedCodec2;
        this.thirdCodec = keyedCodec3;
        this.fourthCodec = keyedCodec4;
        CodecSupport.init(this);
        // Keys are drawn in field order, so with quadKeys the parts sit under "_1" to "_4". keys
        // must supply at least four entries.
        keyIterator = keys.iterator();
        firstKey = (String) getKeyIterator().next();
        secondKey = (String) getKeyIterator().next();
        thirdKey = (String) getKeyIterator().next();
        fourthKey = (String) getKeyIterator().next();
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

    private String getThirdKey() {
        return thirdKey;
    }

    private String getFourthKey() {
        return fourthKey;
    }

    @Override
    public Bundle toBundle(Object object) {
        Bundle bundle = new Bundle();
        q5.k2_2 tuple = (q5.k2_2) ((a1_2) extractor.apply_2(object)).o();
        BundleCodecs bundleCodecs = BundleCodecs.MODULE$;
        // The part order c, d, v, u1 here must match the order compose reads them and passes them
        // to the combiner.
        bundleCodecs.putValue(bundle, this.getFirstKey(), tuple.c(), firstCodec);
        bundleCodecs.putValue(bundle, this.getSecondKey(), tuple.d(), secondCodec);
        bundleCodecs.putValue(bundle, this.getThirdKey(), tuple.v(), thirdCodec);
        bundleCodecs.putValue(bundle, this.getFourthKey(), tuple.u1(), fourthCodec);
        return bundle;
    }

    @Override
    public a1_2 compose(Bundle bundle2) {
        Object option;
        q5.k2_2 input = new q5.k2_2<>(
                BundleCodecs.MODULE$.getValue(bundle2, this.getFirstKey(), firstCodec),
                BundleCodecs.MODULE$.getValue(bundle2, this.getSecondKey(), secondCodec),
                BundleCodecs.MODULE$.getValue(bundle2, this.getThirdKey(), thirdCodec),
                BundleCodecs.MODULE$.getValue(bundle2, this.getFourthKey(), fourthCodec)
        );

        a1_2 data1 = (a1_2) input.c();
        a1_2 data2 = (a1_2) input.d();
        a1_2 data3 = (a1_2) input.v();
        a1_2 data4 = (a1_2) input.u1();

        // One missing or undecodable part makes the whole result empty.
        if ((!(data1 instanceof z1_2)) || (!(data2 instanceof z1_2)) || (!(data3 instanceof z1_2)) || (!(data4 instanceof z1_2))) {
            option = y0_2.MODULE$;
        } else {
            Object u1 = ((z1_2) data1).x();
            Object u2 = ((z1_2) data2).x();
            Object u3 = ((z1_2) data3).x();
            Object u4 = ((z1_2) data4).x();
            option = new z1_2<>(combiner.a(u1, u2, u3, u4));
        }
        return (a1_2) option;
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
