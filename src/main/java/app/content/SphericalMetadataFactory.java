package app.content;

import q5.a1_2;
import q5.g1_2;

import collection.stream.d0_2;
import collection.stream.m0_2;

public final class SphericalMetadataFactory {
    public static SphericalMetadataFactory MODULE$;

    static {
        // The static initializer creates the single instance, and the constructor publishes it in
        // MODULE$.
        new SphericalMetadataFactory();
    }

    private SphericalMetadataFactory() {
        MODULE$ = this;
    }

    public SphericalMetadata defaultMetadata() {
        // Uses the same fallback map that SphericalMetadata.getRawValues uses.
        return new SphericalMetadata((d0_2) g1_2.MODULE$.r().a(m0_2.MODULE$));
    }

    public SphericalMetadata fromValues(d0_2<String, a1_2<Object>> values) {
        return new SphericalMetadata(values);
    }
}
