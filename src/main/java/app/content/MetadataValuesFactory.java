package app.content;

import q5.g1_2;
import q5.i2_2;
import q5.k1_2;

import collection.stream.d0_2;

public final class MetadataValuesFactory {
    public static MetadataValuesFactory MODULE$;

    static {
        // The static initializer creates the single instance, and the constructor publishes it in
        // MODULE$.
        new MetadataValuesFactory();
    }

    private MetadataValuesFactory() {
        MODULE$ = this;
    }

    public MetadataValues fromMap(d0_2<q5.e_2.f_2, String> entries) {
        return new MetadataValues(entries);
    }

    public MetadataValues forPostPlayUrl(String value) {
        // Builds a one-entry map with PostPlayUrl as the key and the given value stored as it is.
        return this.fromMap((d0_2) g1_2.MODULE$.r().a(g1_2.MODULE$.k(new i2_2[]{k1_2.MODULE$.a(g1_2.MODULE$.p(MetadataValues.MetadataKeys.MODULE$.PostPlayUrl()), value)})));
    }

    public String keyName(q5.e_2.f_2 key) {
        // The name is just the key's toString.
        return key.toString();
    }
}
