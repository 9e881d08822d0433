/*
 * Parses XML files into StringResources with a newly configured SAX parser for each call, and
 * forwards JSON metadata loading to SphericalMetadataReader. parseFile supplies a
 * SaxParseFunction; parseWith runs it with a parser wrapped by XML.withSAXParser, then hands the
 * document to MetadataParser.parseDocument, whose Left or Right is returned unchanged.
 */
package app.content;

import java.io.File;
import java.io.IOException;
import java.nio.channels.IllegalBlockingModeException;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXParseException;

import scala.Function1;
import scala.package$;

import scala.xml.XML$;

public class XmlParser {
    public static XmlParser MODULE$;

    static {
        new XmlParser();
    }

    public XmlParser() {
        MODULE$ = this;
    }

    private SAXParser newSaxParser() {
        try {
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            // Namespace processing is off while prefixes are reported, so xmlns declarations reach
            // the document as ordinary attributes and element names keep their prefixes.
            parserFactory.setFeature("http://xml.org/sax/features/namespaces", false);
            parserFactory.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
            // External general and parameter entities are not loaded, so a document cannot pull in
            // other files or URLs through entity references.
            parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            return parserFactory.newSAXParser();
        } catch (Throwable undeclared) {
            // A factory that rejects one of these features throws here unchecked rather than
            // producing a Left.
            throw rethrow(undeclared);
        }
    }

    /**
     * block gets a fresh parser wrapped by XML$.h and returns the document, which MetadataParser
     * then converts.
     */
    private scala.util.Either<Throwable, StringResources> parseWith(Function1<scala.xml.factory.XMLLoader<scala.xml.Elem>, scala.xml.Elem> block) {
        try {
            // The parser throws these without declaring them; this lets the catch below compile
            if (false) {
                throw (SAXParseException) null;
            }
            if (false) {
                throw (IOException) null;
            }
            SAXParser saxParser = this.newSaxParser();


            scala.xml.Elem doc = block.apply(XML$.MODULE$.withSAXParser(saxParser));

            return MetadataParser.MODULE$.parseDocument(doc);

        } catch (SAXParseException | IOException | IllegalBlockingModeException | IllegalArgumentException e) {
            return package$.MODULE$.Left().apply(e);
        }
    }

    public scala.util.Either<Throwable, StringResources> parseFile(File file) {
        return this.parseWith(new SaxParseFunction(file));
    }

    public scala.util.Either<Throwable, SphericalMetadata> loadMetadataFile(File file) {
        return SphericalMetadataReader.MODULE$.readSphericalMetadata(file);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
