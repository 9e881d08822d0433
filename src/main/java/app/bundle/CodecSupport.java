/*
 * Stores a BundleCodec's value as a nested Bundle under one key of an outer Bundle, so composite
 * codecs can themselves serve as fields.
 */
package app.bundle;

import android.os.Bundle;

import scala.Option;
import scala.Option$;
import scala.Function1;

public abstract class CodecSupport {
    public static void init(BundleCodec bundleCodec) {
    }

    /**
     * An absent or null nested Bundle gives None without calling compose.
     */
    public static Option decode(BundleCodec bundleCodec, Bundle bundle, String key) {
        Function1 composer = new BundleComposer(bundleCodec);
        return Option$.MODULE$.apply(bundle.getBundle(key)).flatMap(composer);
    }

    public static void encode(BundleCodec bundleCodec, Bundle bundle, String key, Object object) {
        Bundle bundle2 = bundleCodec.toBundle(object);
        bundle.putBundle(key, bundle2);
    }
}
