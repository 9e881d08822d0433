package app.bundle;

import android.os.Bundle;

import q5.a1_2;

/**
 * A codec whose value lives in its own nested bundle under the key.
 */
public interface BundleCodec<A>
        extends KeyedCodec<A> {
    a1_2<A> compose(Bundle bundle);

    Bundle toBundle(A a);
}
