/*
 * Builds the longest prefix of text whose encoding fits within maxBytes. apply first encodes every
 * index with CharEncoder, then feeds the triples to ByteLimitAppender, which shares the builder
 * and the byte counter. When the limit is hit, the appender throws with breakToken and the partial
 * text, and apply does not return.
 */
package app.evvivel;

import scala.runtime.AbstractFunction0;
import scala.runtime.RichInt$;
import scala.runtime.IntRef;

import java.io.Serializable;
import java.nio.charset.Charset;

import scala.Predef$;

import scala.collection.immutable.IndexedSeq$;

import scala.collection.mutable.StringBuilder;

public final class TruncatedTextBuilder extends AbstractFunction0<String> implements Serializable {
    public final String text;
    public final Charset charset;
    public final int maxBytes;
    public final Object breakToken;

    public TruncatedTextBuilder(final String text, final Charset charset, final int maxBytes, final Object breakToken) {
        this.text = text;
        this.charset = charset;
        this.maxBytes = maxBytes;
        this.breakToken = breakToken;
    }

    public final String apply() {
        StringBuilder builder = new StringBuilder();
        IntRef usedBytes = IntRef.create(0);
        ((scala.collection.TraversableOnce) RichInt$.MODULE$.to$extension0(Predef$.MODULE$.intWrapper(0), this.text.length() - 1).map(new CharEncoder(this), (scala.collection.generic.CanBuildFrom) IndexedSeq$.MODULE$.canBuildFrom())).foreach(new ByteLimitAppender(this, builder, usedBytes));
        return builder.toString();
    }
}
