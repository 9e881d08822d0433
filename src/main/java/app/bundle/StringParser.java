/*
 * Function handed to Option.flatMap by StringCodec: it casts the stored string and returns the
 * StringFormat's parse result, which may be None.
 */
package app.bundle;

import java.io.Serializable;

import scala.Option;

public final class StringParser
        extends h6.l_2
        implements Serializable {
    private final CodecSource.StringCodec codec;

    public StringParser(CodecSource.StringCodec codec) {
        this.codec = codec;
    }

    @Override
    public final Object apply_2(Object object) {
        return this.parse((String) object);
    }

    public final Option parse(String string) {
        return codec.converter.parse(string);
    }
}
