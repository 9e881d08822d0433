/*
 * Turns an XML input into a NewsFeed, or into a Left that holds the failure. parseStream wraps the
 * stream in a StreamParser. parseWith hands that loader function an XML loader backed by a newly
 * configured SAX parser, then passes the loaded root element to FeedReader.parseFeed. Each call
 * gets its own parser from newParser, so the singleton itself holds no parsing state.
 */
package app.news2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.IllegalBlockingModeException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import scala.Function1;
import scala.package$;

import scala.xml.XML$;

public final class FeedLoader {
    public static FeedLoader MODULE$ = null;

    static {
        new FeedLoader();
    }

    private FeedLoader () {
        MODULE$ = this;
    }

    public scala.util.Either<Throwable, NewsFeed> parseStream (InputStream stream) {
        return this.parseWith(new StreamParser(stream));
    }

    public scala.util.Either<Throwable, NewsFeed> parseWith (Function1<scala.xml.factory.XMLLoader<scala.xml.Elem>, scala.xml.Elem> loadFrom) {
        try {
            // The FeedReader constructor runs inside this try. A root outside the Atom namespace
            // fails its require and arrives here as an IllegalArgumentException, so it becomes a
            // Left instead of escaping.
            scala.xml.Elem xml = loadFrom.apply(XML$.MODULE$.withSAXParser(this.newParser()));
            return new FeedReader(xml).parseFeed();
        } catch (Throwable thrown) {
            if (thrown instanceof SAXParseException) {
                SAXParseException badXml = (SAXParseException)thrown;
                return package$.MODULE$.Left().apply(badXml);
            } else {
                if (thrown instanceof IOException) {
                    IOException readFailure = (IOException)thrown;
                    return package$.MODULE$.Left().apply(readFailure);
                } else {
                    if (thrown instanceof IllegalBlockingModeException) {
                        IllegalBlockingModeException blockingFailure = (IllegalBlockingModeException)thrown;
                        return package$.MODULE$.Left().apply(blockingFailure);
                    } else {
                        if (thrown instanceof IllegalArgumentException) {
                            IllegalArgumentException badArgument = (IllegalArgumentException)thrown;
                            return package$.MODULE$.Left().apply(badArgument);
                        } else {
                            // Any other throwable propagates to the caller unchanged, including
                            // parser setup failures from newParser other than SAXParseException.
                            throw thrown;
                        }
                    }
                }
            }
        }
    }

    public SAXParser newParser () {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // With namespace processing off and prefixed names reported, xmlns declarations arrive
            // as ordinary attributes. scala.xml builds each node's namespace from them, and
            // FeedReader checks that namespace.
            factory.setFeature("http://xml.org/sax/features/namespaces", false);
            factory.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
            // keep external entities out where the parser supports switching them off
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException | SAXException ignored) {
            }
            return factory.newSAXParser();
        } catch (Throwable thrown) {
            // The factory's checked configuration exceptions leave unwrapped, so parseWith sees
            // their original types.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow (Throwable thrown) throws T {
        throw (T) thrown;
    }
}
