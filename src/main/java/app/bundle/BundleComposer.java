/*
 * Wraps a BundleCodec's compose as a function, so Option.flatMap can turn an optional nested
 * Bundle into an optional value.
 */
package app.bundle;

import android.os.Bundle;

import java.io.Serializable;

import scala.Option;

public final class BundleComposer
        extends h6.l_2<Bundle, Option<Object>>
        implements Serializable {
    private final BundleCodec<Object> codec;

    public BundleComposer(BundleCodec<Object> codec) {
        this.codec = codec;
    }

    @Override
    public final Option<Object> apply_2(Bundle bundle) {
        return codec.compose(bundle);
    }
}
