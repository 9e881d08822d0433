/*
 * Declares a source of Bundle codecs and defines StringCodec, which stores a value as its string
 * form and parses it back with a StringFormat.
 */
package app.bundle;

import android.os.Bundle;

import app.common.StringFormat;

import scala.Option;
import scala.Option$;

public interface CodecSource {
    class StringCodec<A>
            implements KeyedCodec<A> {
        public final StringFormat<A> converter;
        public final CodecSource source;

        public StringCodec(CodecSource source, StringFormat<A> converter) {
            this.converter = converter;
            this.source = source;
        }

        /**
         * A missing key gives a null string and so None; otherwise the converter's parse decides,
         * so unparsable text also yields None.
         */
        @Override
        public Option<A> get(Bundle bundle, String key) {
            return Option$.MODULE$.apply(
                    bundle.getString(key)
            ).flatMap(new StringParser(this));

        }

        @Override
        public void put(Bundle bundle, String key, A value) {
            bundle.putString(key, converter.apply(value));
        }
    }
}
