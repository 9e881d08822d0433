/*
 * Shared read logic for typed codecs: a key missing from the Bundle gives None, and a present key
 * whose read returns null also gives None.
 */
package app.bundle;

import android.os.Bundle;

import scala.Option;
import scala.Option$;
import scala.None$;

public abstract class OptionalCodecs {
    public static void init(BundleTypes.TypedCodec typedCodec) {
    }

    public static Option readOptional(BundleTypes.TypedCodec typedCodec, Bundle bundle, String key) {
        return bundle.containsKey(key) ? Option$.MODULE$.apply(typedCodec.read(bundle, key)) : None$.MODULE$;
    }
}
