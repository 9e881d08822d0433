package app.bundle;

import android.os.Bundle;

import q5.a1_2;
import q5.b1_2;
import q5.g0_2;

public abstract class CodecSupport {
    public static void init(BundleCodec bundleCodec) {
    }

    /**
     * Reads the nested bundle under key and composes the value from it.
     */
    public static a1_2 decode(BundleCodec bundleCodec, Bundle bundle, String key) {
        g0_2 composer = new BundleComposer(bundleCodec);
        return b1_2.MODULE$.a(bundle.getBundle(key)).m(composer);
    }

    /**
     * Replaces whatever was stored under key with a fresh nested bundle.
     */
    public static void encode(BundleCodec bundleCodec, Bundle bundle, String key, Object object) {
        Bundle bundle2 = bundleCodec.toBundle(object);
        bundle.putBundle(key, bundle2);
    }
}
