package app.content;

import scala.Tuple2;
import scala.collection.Iterator;
import scala.collection.immutable.Map;
import scala.collection.immutable.Map$;

/** Metadata values of the content .xml document: one child element per MetadataKeys key. */
public final class FeedSource {
    public static final FeedSource MODULE$ = new FeedSource();

    private FeedSource() {
    }

    /** The values of the key elements present in the document; absent keys have no entry. */
    public MetadataValues fetchFeed(scala.xml.Elem document) {
        Map<scala.Enumeration.Value, String> entries = (Map) Map$.MODULE$.empty();
        Iterator<scala.Enumeration.Value> keys = MetadataValues.MetadataKeys.MODULE$.values().iterator();
        while (keys.hasNext()) {
            scala.Enumeration.Value key = keys.next();
            scala.xml.NodeSeq nodes = document.$bslash(MetadataValuesFactory.MODULE$.keyName(key));
            if (nodes.nonEmpty())
                entries = entries.$plus(new Tuple2<>(key, nodes.text()));
        }
        return MetadataValuesFactory.MODULE$.fromMap(entries);
    }

    /** The values by element name, for DocumentCodec.buildDocument. */
    public Map<String, String> resolveUrls(MetadataValues metadata) {
        Map<String, String> byName = (Map) Map$.MODULE$.empty();
        Iterator<scala.Enumeration.Value> keys = MetadataValues.MetadataKeys.MODULE$.values().iterator();
        while (keys.hasNext()) {
            scala.Enumeration.Value key = keys.next();
            if (metadata.get(key).isDefined())
                byName = byName.$plus(new Tuple2<>(MetadataValuesFactory.MODULE$.keyName(key), metadata.get(key).get()));
        }
        return byName;
    }
}
