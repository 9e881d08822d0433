/*
 * Creates SphericalMetadata either from a parsed value map or, for defaults, from an empty one.
 */
package app.content;

import scala.Option;
import scala.Predef$;

import scala.collection.immutable.Map;
import scala.collection.immutable.Nil$;

public final class SphericalMetadataFactory {
    public static SphericalMetadataFactory MODULE$;

    static {
        new SphericalMetadataFactory();
    }

    private SphericalMetadataFactory() {
        MODULE$ = this;
    }

    public SphericalMetadata defaultMetadata() {
        // With an empty map every getter takes its missing-key fallback, starting from PassThrough
        // as the projection.
        return new SphericalMetadata((Map) ((scala.collection.generic.GenMapFactory) Predef$.MODULE$.Map()).apply(Nil$.MODULE$));
    }

    public SphericalMetadata fromValues(Map<String, Option<Object>> values) {
        return new SphericalMetadata(values);
    }
}
