package app.evvivel;

import h6.d0_2;
import h6.l_2;
import h6.w_2;
import h6.z_2;

import java.io.Serializable;

import q5.j2_2;
import q5.x0_2;

import v5.p2_2;

public final class ByteLimitAppender extends l_2 implements Serializable {
    private final TruncatedTextBuilder outer;
    private final p2_2 builder;
    private final z_2 usedBytes;

    public ByteLimitAppender(TruncatedTextBuilder outer, p2_2 builder, z_2 usedBytes) {
        this.outer = outer;
        this.builder = builder;
        this.usedBytes = usedBytes;
    }

    public final Object apply_2(Object encoded) {
        appendChunk((j2_2) encoded);
        return w_2.b;
    }

    // バイト数の上限を超える文字に達したら、それまでの文字列を付けて処理を打ち切る
    public final void appendChunk(j2_2<Object, String, byte[]> encoded) {
        try {
            if (encoded == null) {
                throw new x0_2(encoded);
            } else {
                String character = encoded.d();
                byte[] bytes = encoded.v();
                // Stops at the first char that would push the total past maxBytes. Later chars are
                // never tried, even shorter ones.
                if (usedBytes.b + bytes.length > outer.maxBytes) {
                    // Carries breakToken so only the matching truncateToBytes call takes it,
                    // together with the text built so far.
                    throw new d0_2<>(outer.breakToken, builder.toString());
                } else {
                    builder.S3(character);
                    // usedBytes is shared across calls, so this running total spans the whole
                    // text.
                    usedBytes.b += bytes.length;
                    w_2 unit = w_2.b;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 検査例外を宣言せずにそのまま再送出する
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
