/*
 * Converts between a scala.xml document and a StringResources model: parseDocument reads text via
 * DocumentCodec and metadata via FeedSource, and serialize rebuilds a document from both.
 */
package app.content;

import java.text.ParseException;
import java.util.NoSuchElementException;

import scala.package$;

public class MetadataParser {
    /**
     * The static block sets this at class load, and the public constructor lets any later instance
     * replace it.
     */
    public static MetadataParser MODULE$;

    static {
        new MetadataParser();
    }

    public MetadataParser() {
        MODULE$ = this;
    }

    /**
     * Only the four caught failure kinds become Left; any other exception propagates to the
     * caller.
     */
    public scala.util.Either<Throwable, StringResources> parseDocument(scala.xml.Elem document) {
        try {
            // ParseException is thrown undeclared; this lets the catch below compile
            if (false) {
                throw (ParseException) null;
            }
            String textContent = DocumentCodec.MODULE$.extractText(document);
            MetadataValues metadata = FeedSource.MODULE$.fetchFeed(document);
            return package$.MODULE$.Right().apply(new StringResources(textContent, metadata));
        } catch (AssertionError | IllegalArgumentException | NoSuchElementException | ParseException e) {
            return package$.MODULE$.Left().apply(e);
        }
    }

    public scala.xml.Elem serialize(StringResources model) {
        return DocumentCodec.MODULE$.buildDocument(model.text(), FeedSource.MODULE$.resolveUrls(model.metadata()));
    }
}
