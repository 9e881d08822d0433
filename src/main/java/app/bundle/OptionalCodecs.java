package app.bundle;

import android.os.Bundle;

import q5.a1_2;
import q5.b1_2;
import q5.y0_2;

public abstract class OptionalCodecs {
    public static void init(BundleTypes.TypedCodec typedCodec) {
    }

    /**
     * A missing key gives empty without calling read.
     */
    public static a1_2 readOptional(BundleTypes.TypedCodec typedCodec, Bundle bundle, String key) {
        return bundle.containsKey(key) ? b1_2.MODULE$.a(typedCodec.read(bundle, key)) : y0_2.MODULE$;
    }
}
