/*
 * Takes (index, character, bytes) triples in order and appends each character to a shared builder
 * while a shared byte counter stays within the outer maxBytes. The first character that would pass
 * the limit stops the traversal. It does this by throwing NonLocalReturnControl, keyed with the
 * outer breakToken and carrying the text built so far, and truncateToBytes catches it.
 */
package app.evvivel;

import scala.runtime.NonLocalReturnControl;
import h6.l_2;
import scala.runtime.BoxedUnit;
import scala.runtime.IntRef;

import java.io.Serializable;

import scala.Tuple3;
import scala.MatchError;

import scala.collection.mutable.StringBuilder;

public final class ByteLimitAppender extends l_2 implements Serializable {
    private final TruncatedTextBuilder outer;
    private final StringBuilder builder;
    private final IntRef usedBytes;

    public ByteLimitAppender(TruncatedTextBuilder outer, StringBuilder builder, IntRef usedBytes) {
        this.outer = outer;
        this.builder = builder;
        this.usedBytes = usedBytes;
    }

    public final Object apply_2(Object encoded) {
        appendChunk((Tuple3) encoded);
        return BoxedUnit.UNIT;
    }

    // バイト数の上限を超える文字に達したら、それまでの文字列を付けて処理を打ち切る
    public final void appendChunk(Tuple3<Object, String, byte[]> encoded) {
        try {
            if (encoded == null) {
                throw new MatchError(encoded);
            } else {
                String character = encoded._2();
                byte[] bytes = encoded._3();
                // With maxBytes 39 and 38 bytes used, a 3-byte character reaches 41, which is over
                // 39, so it is dropped. A character that brings the total to exactly 39 is still
                // kept.
                if (usedBytes.elem + bytes.length > outer.maxBytes) {
                    throw new NonLocalReturnControl<>(outer.breakToken, builder.toString());
                } else {
                    builder.$plus$plus$eq(character);
                    usedBytes.elem += bytes.length;
                    BoxedUnit unit = BoxedUnit.UNIT;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so the control throwable reaches truncateToBytes with its
            // key intact.
            throw sneakyThrow(thrown);
        }
    }

    // 検査例外を宣言せずにそのまま再送出する
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
