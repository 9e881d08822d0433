/*
 * Holds string values keyed by MetadataKeys enumeration values, looked up as Option so an absent
 * key gives None rather than null.
 */
package app.content;

import scala.Option;

import scala.collection.immutable.Map;

import scala.collection.mutable.StringBuilder;

public class MetadataValues {
    private final Map<scala.Enumeration.Value, String> entries;

    public MetadataValues(Map<scala.Enumeration.Value, String> entries) {
        this.entries = entries;
    }

    public Option<String> get(scala.Enumeration.Value key) {
        return this.entries.get(key);
    }

    public Option<String> getPostPlayUrl() {
        return this.get(MetadataKeys.MODULE$.PostPlayUrl());
    }

    @Override
    public String toString() {
        // Prints for example MetadataValues(post_play_url -> value), since the map renders each
        // entry as key -> value.
        return this.entries.mkString(new StringBuilder().append(this.getClass().getSimpleName()).append("(").toString(), ", ", ")");
    }

    public static class MetadataKeys extends scala.Enumeration {
        public static MetadataKeys MODULE$;
        private final scala.Enumeration.Value PostPlayUrl;
        private final scala.Enumeration.Value Metadata;

        static {
            new MetadataKeys();
        }

        public MetadataKeys() {
            MODULE$ = this;
            // Value assigns ids in call order, so PostPlayUrl gets 0 and Metadata gets 1;
            // reordering these lines changes the ids, while toString keeps the given names.
            this.PostPlayUrl = this.Value("post_play_url");
            this.Metadata = this.Value("metadata");
        }

        public scala.Enumeration.Value Metadata() {
            return this.Metadata;
        }

        public scala.Enumeration.Value PostPlayUrl() {
            return this.PostPlayUrl;
        }
    }
}
