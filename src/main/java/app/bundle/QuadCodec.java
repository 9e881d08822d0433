/*
 * Bundle codec for a value split into four fields, working like the two-field codec. The extractor
 * yields a four-tuple whose parts are written under four keys by their own field codecs. compose
 * reads all four back and rebuilds the value with the combiner only when every field is present.
 * get and put nest the whole Bundle under one key of an outer Bundle.
 */
package app.bundle;

import android.os.Bundle;

import scala.Option;
import scala.Function1;
import scala.Function4;
import scala.None$;
import scala.Some;

import scala.collection.Iterable;
import scala.collection.Iterator;

public final class QuadCodec
        implements BundleCodec {
    private final Function4 combiner;
    private final Function1 extractor;
    private final Iterator keyIterator;
    private final KeyedCodec firstCodec;
    private final KeyedCodec secondCodec;
    private final KeyedCodec thirdCodec;
    private final KeyedCodec fourthCodec;
    private final String firstKey;
    private final String secondKey;
    private final String thirdKey;
    private final String fourthKey;

    /**
     * Keys are pulled in order from the iterable after the codecs are set; with quadKeys they are
     * "_1" to "_4". Fewer than four elements make next throw NoSuchElementException.
     */
    public QuadCodec(Function4 combiner, Function1 extractor, Iterable keys, KeyedCodec keyedCodec, KeyedCodec keyedCodec2, KeyedCodec keyedCodec3, KeyedCodec keyedCodec4) {
        this.combiner = combiner;
        this.extractor = extractor;
        this.firstCodec = keyedCodec;
        this.secondCodec = keyedCodec2;
        this.thirdCodec = keyedCodec3;
        this.fourthCodec = keyedCodec4;
        CodecSupport.init(this);
        keyIterator = keys.iterator();
        firstKey = (String) getKeyIterator().next();
        secondKey = (String) getKeyIterator().next();
        thirdKey = (String) getKeyIterator().next();
        fourthKey = (String) getKeyIterator().next();
    }

    private Iterator getKeyIterator() {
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
        // Throws NoSuchElementException if the extractor gives None; the fields are then written
        // in order, each by the codec paired with its key.
        scala.Tuple4 tuple = (scala.Tuple4) ((Option) extractor.apply(object)).get();
        BundleCodecs bundleCodecs = BundleCodecs.MODULE$;
        bundleCodecs.putValue(bundle, this.getFirstKey(), tuple._1(), firstCodec);
        bundleCodecs.putValue(bundle, this.getSecondKey(), tuple._2(), secondCodec);
        bundleCodecs.putValue(bundle, this.getThirdKey(), tuple._3(), thirdCodec);
        bundleCodecs.putValue(bundle, this.getFourthKey(), tuple._4(), fourthCodec);
        return bundle;
    }

    @Override
    public Option compose(Bundle bundle2) {
        Object option;
        // All four fields are read before any is checked, so each field codec's get runs even when
        // an earlier field is missing.
        scala.Tuple4 input = new scala.Tuple4<>(
                BundleCodecs.MODULE$.getValue(bundle2, this.getFirstKey(), firstCodec),
                BundleCodecs.MODULE$.getValue(bundle2, this.getSecondKey(), secondCodec),
                BundleCodecs.MODULE$.getValue(bundle2, this.getThirdKey(), thirdCodec),
                BundleCodecs.MODULE$.getValue(bundle2, this.getFourthKey(), fourthCodec)
        );

        Option data1 = (Option) input._1();
        Option data2 = (Option) input._2();
        Option data3 = (Option) input._3();
        Option data4 = (Option) input._4();

        // One missing field is enough for None; for example, fields one to three present and field
        // four absent still yields None.
        if ((!(data1 instanceof Some)) || (!(data2 instanceof Some)) || (!(data3 instanceof Some)) || (!(data4 instanceof Some))) {
            option = None$.MODULE$;
        } else {
            Object u1 = ((Some) data1).x();
            Object u2 = ((Some) data2).x();
            Object u3 = ((Some) data3).x();
            Object u4 = ((Some) data4).x();
            option = new Some<>(combiner.apply(u1, u2, u3, u4));
        }
        return (Option) option;
    }

    /**
     * Reads the nested Bundle under key and composes it; an absent nested Bundle gives None.
     */
    @Override
    public Option get(Bundle bundle, String key) {
        return CodecSupport.decode(this, bundle, key);
    }

    @Override
    public void put(Bundle bundle, String key, Object value) {
        CodecSupport.encode(this, bundle, key, value);
    }
}
