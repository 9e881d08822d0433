package app.content;

import java.io.File;
import java.io.IOException;
import java.nio.channels.IllegalBlockingModeException;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXParseException;

import q5.g0_2;
import q5.m2_2;

import t6.h0_2;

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
            // With namespaces off and prefixes on, prefixed names arrive whole and xmlns
            // attributes are reported as plain attributes.
            parserFactory.setFeature("http://xml.org/sax/features/namespaces", false);
            parserFactory.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
            // External general and parameter entities are not loaded, so a document cannot pull in
            // other files through its DTD.
            parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            return parserFactory.newSAXParser();
        } catch (Throwable undeclared) {
            // Checked exceptions from setFeature or newSAXParser are rethrown unchanged, without a
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * block gets a fresh parser wrapped by h0_2.h and returns the document, which MetadataParser
     * then converts.
     */
    private j6.c_2<Throwable, StringResources> parseWith(g0_2<u6.d_2<t6.g_2>, t6.g_2> block) {
        try {
            // The parser throws these without declaring them; this lets the catch below compile
            if (false) {
                throw (SAXParseException) null;
            }
            if (false) {
                throw (IOException) null;
            }
            SAXParser saxParser = this.newSaxParser();


            t6.g_2 doc = block.apply_2(h0_2.MODULE$.h(saxParser));

            return MetadataParser.MODULE$.parseDocument(doc);

        } catch (SAXParseException | IOException | IllegalBlockingModeException | IllegalArgumentException e) {
            return m2_2.MODULE$.e().a(e);
        }
    }

    public j6.c_2<Throwable, StringResources> parseFile(File file) {
        return this.parseWith(new SaxParseFunction(file));
    }

    public j6.c_2<Throwable, SphericalMetadata> loadMetadataFile(File file) {
        // Delegates to SphericalMetadataReader; no SAX parsing is involved.
        return SphericalMetadataReader.MODULE$.readSphericalMetadata(file);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
