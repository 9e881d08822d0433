package app.content;

import q5.a1_2;

import collection.stream.d0_2;

import v5.p2_2;

public class MetadataValues {
    private final d0_2<q5.e_2.f_2, String> entries;

    public MetadataValues(d0_2<q5.e_2.f_2, String> entries) {
        this.entries = entries;
    }

    /**
     * Lookup uses the f_2 key objects from MetadataKeys, not their names.
     */
    public a1_2<String> get(q5.e_2.f_2 key) {
        return this.entries.get(key);
    }

    /**
     * Same as get with the PostPlayUrl key.
     */
    public a1_2<String> getPostPlayUrl() {
        return this.get(MetadataKeys.MODULE$.PostPlayUrl());
    }

    @Override
    public String toString() {
        return this.entries.mkString(new p2_2().R3(this.getClass().getSimpleName()).R3("(").toString(), ", ", ")");
    }

    public static class MetadataKeys extends q5.e_2 {
        public static MetadataKeys MODULE$;
        private final q5.e_2.f_2 PostPlayUrl;
        private final q5.e_2.f_2 Metadata;

        static {
            new MetadataKeys();
        }

        /**
         * Both keys are created once through c(...). Each new instance overwrites MODULE$.
         */
        public MetadataKeys() {
            MODULE$ = this;
            this.PostPlayUrl = this.c("post_play_url");
            this.Metadata = this.c("metadata");
        }

        public q5.e_2.f_2 Metadata() {
            return this.Metadata;
        }

        public q5.e_2.f_2 PostPlayUrl() {
            return this.PostPlayUrl;
        }
    }
}
