/*
 * Codec that packs a value into its own Bundle and back.
 */
package app.bundle;

import android.os.Bundle;

import scala.Option;

public interface BundleCodec<A>
        extends KeyedCodec<A> {
    Option<A> compose(Bundle bundle);

    Bundle toBundle(A a);
}
