package app.content;

import scala.collection.JavaConversions;
import scala.collection.immutable.Map;

/**
 * The content .xml document: a {@code <content>} root with a {@code <text>} element and one element
 * per metadata key (named by MetadataValuesFactory.keyName), for example
 * {@code <content><text>..</text><post_play_url>..</post_play_url></content>}.
 */
public final class DocumentCodec {
    public static final DocumentCodec MODULE$ = new DocumentCodec();

    private DocumentCodec() {
    }

    /** The text of the {@code <text>} element; the root must be {@code <content>}. */
    public String extractText(scala.xml.Elem document) {
        if (!"content".equals(document.label()))
            throw new IllegalArgumentException("not a content document: " + document.label());
        return document.$bslash("text").text();
    }

    public scala.xml.Elem buildDocument(String text, Map<String, String> values) {
        StringBuilder sb = new StringBuilder("<content><text>").append(scala.xml.Utility.escape(text)).append("</text>");
        for (java.util.Map.Entry<String, String> e : JavaConversions.mapAsJavaMap(values).entrySet())
            sb.append('<').append(e.getKey()).append('>').append(scala.xml.Utility.escape(e.getValue())).append("</").append(e.getKey()).append('>');
        return (scala.xml.Elem) scala.xml.XML$.MODULE$.loadString(sb.append("</content>").toString());
    }
}
