/*
 * Builds MetadataValues instances, either from a ready map or as a single-entry map holding a
 * post-play URL.
 */
package app.content;

import scala.Predef$;
import scala.Tuple2;
import scala.Predef.ArrowAssoc$;

import scala.collection.immutable.Map;

public final class MetadataValuesFactory {
    public static MetadataValuesFactory MODULE$;

    static {
        new MetadataValuesFactory();
    }

    private MetadataValuesFactory() {
        MODULE$ = this;
    }

    public MetadataValues fromMap(Map<scala.Enumeration.Value, String> entries) {
        return new MetadataValues(entries);
    }

    public MetadataValues forPostPlayUrl(String value) {
        // Creates the one-entry map PostPlayUrl -> value, so getPostPlayUrl on the result returns
        // Some(value).
        return this.fromMap(Predef$.MODULE$.Map().apply(Predef$.MODULE$.wrapRefArray(new Tuple2[]{ArrowAssoc$.MODULE$.$minus$greater$extension(Predef$.MODULE$.ArrowAssoc(MetadataValues.MetadataKeys.MODULE$.PostPlayUrl()), value)})));
    }

    public String keyName(scala.Enumeration.Value key) {
        // Returns the enumeration name, for example post_play_url for PostPlayUrl.
        return key.toString();
    }
}
