/*
 * Static helpers for CodecSource: init does nothing, and create wraps a StringFormat in a new
 * StringCodec.
 */
package app.bundle;

import app.common.StringFormat;

public abstract class CodecSourceSupport {
    public static void init(CodecSource codecSource) {
    }

    public static CodecSource.StringCodec create(CodecSource codecSource, StringFormat format) {
        return new CodecSource.StringCodec(codecSource, format);
    }
}
