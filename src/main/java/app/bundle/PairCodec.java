/*
 * Bundle codec for a value split into two fields. The extractor turns the value into a pair, and
 * each part is written under its own key by its field codec. compose reads both back and rebuilds
 * the value with the combiner. As a KeyedCodec it nests its Bundle under a key of an outer Bundle,
 * so a pair can hold other composite codecs.
 */
package app.bundle;

import android.os.Bundle;

import scala.Option;
import scala.Function1;
import scala.Tuple2;
import scala.Function2;
import scala.None$;
import scala.Some;

import scala.collection.Iterable;
import scala.collection.Iterator;

public final class PairCodec
        implements BundleCodec {
    private final Function2 combiner;
    private final Function1 extractor;
    private final Iterator keyIterator;
    private final KeyedCodec firstCodec;
    private final KeyedCodec secondCodec;
    private final String firstKey;
    private final String secondKey;

    /**
     * The two keys are taken once, in order, from the iterable; with pairKeys they are "_1" and
     * "_2". An iterable with fewer than two elements makes next throw NoSuchElementException.
     */
    public PairCodec(Function2 combiner, Function1 extractor, Iterable keys, KeyedCodec keyedCodec, KeyedCodec keyedCodec2) {
        this.combiner = combiner;
        this.extractor = extractor;
        this.firstCodec = keyedCodec;
        this.secondCodec = keyedCodec2;
        CodecSupport.init(this);
        keyIterator = keys.iterator();
        firstKey = (String) getKeyIterator().next();
        secondKey = (String) getKeyIterator().next();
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

    @Override
    public Bundle toBundle(Object value) {
        Bundle bundle2 = new Bundle();
        // Option.get throws NoSuchElementException when the extractor returns None for this value.
        Tuple2 pairs = (Tuple2) ((Option) extractor.apply(value)).get();
        BundleCodecs bundleCodecs = BundleCodecs.MODULE$;
        bundleCodecs.putValue(bundle2, this.getFirstKey(), pairs._1(), firstCodec);
        bundleCodecs.putValue(bundle2, this.getSecondKey(), pairs._2(), secondCodec);
        return bundle2;
    }

    @Override
    public Option compose(Bundle bundle2) {
        Tuple2 pair = new Tuple2<>(
                BundleCodecs.MODULE$.getValue(bundle2, this.getFirstKey(), firstCodec),
                BundleCodecs.MODULE$.getValue(bundle2, this.getSecondKey(), secondCodec)
        );
        Option first = (Option) pair._1();
        Option second = (Option) pair._2();
        // A missing or unreadable field on either side gives None rather than a partial value.
        if (first instanceof Some) {
            Object firstValue = ((Some) first).x();
            if (second instanceof Some) {
                Object secondValue = ((Some) second).x();
                return new Some<>(combiner.apply(firstValue, secondValue));
            }
        }
        return None$.MODULE$;
    }

    @Override
    public Option get(Bundle bundle, String key) {
        return CodecSupport.decode(this, bundle, key);
    }

    @Override
    public void put(Bundle bundle, String key, Object value) {
        CodecSupport.encode(this, bundle, key, value);
    }
}
