/*
 * Turns an index into text into a triple of the index, the one-char substring at that index, and
 * its bytes in the outer charset. ByteLimitAppender consumes these triples.
 */
package app.evvivel;

import h6.l_2;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

import scala.Tuple3;

public final class CharEncoder extends l_2 implements Serializable {
    private final TruncatedTextBuilder outer;

    public CharEncoder(TruncatedTextBuilder outer) {
        this.outer = outer;
    }

    public final Object apply_2(Object index) {
        return encodeCharAt(BoxesRunTime.unboxToInt(index));
    }

    public final Tuple3<Object, String, byte[]> encodeCharAt(int index) {
        // Works on single UTF-16 units, so a character outside the basic plane is encoded as two
        // separate halves.
        final String character = outer.text.substring(index, index + 1);
        final byte[] bytes = character.getBytes(outer.charset);
        return new Tuple3<>(BoxesRunTime.boxToInteger(index), character, bytes);
    }
}
