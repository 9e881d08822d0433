package app.bundle;

import android.os.Bundle;

import java.io.Serializable;

import q5.a1_2;

/**
 * Wraps codec.compose as a function that can be mapped over an optional nested bundle.
 */
public final class BundleComposer
        extends h6.l_2<Bundle, a1_2<Object>>
        implements Serializable {
    private final BundleCodec<Object> codec;

    public BundleComposer(BundleCodec<Object> codec) {
        this.codec = codec;
    }

    @Override
    public final a1_2<Object> apply_2(Bundle bundle) {
        return codec.compose(bundle);
    }
}
