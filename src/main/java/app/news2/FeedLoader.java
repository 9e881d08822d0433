package app.news2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.IllegalBlockingModeException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import q5.g0_2;
import q5.m2_2;

import t6.h0_2;

public final class FeedLoader {
    public static FeedLoader MODULE$ = null;

    static {
        new FeedLoader();
    }

    private FeedLoader () {
        MODULE$ = this;
    }

    public j6.c_2<Throwable, NewsFeed> parseStream (InputStream stream) {
        return this.parseWith(new StreamParser(stream));
    }

    public j6.c_2<Throwable, NewsFeed> parseWith (g0_2<u6.d_2<t6.g_2>, t6.g_2> loadFrom) {
        try {
            t6.g_2 xml = loadFrom.apply_2(h0_2.MODULE$.h(this.newParser()));
            return new FeedReader(xml).parseFeed();
        } catch (Throwable thrown) {
            if (thrown instanceof SAXParseException) {
                SAXParseException badXml = (SAXParseException)thrown;
                return m2_2.MODULE$.e().a(badXml);
            } else {
                if (thrown instanceof IOException) {
                    IOException readFailure = (IOException)thrown;
                    return m2_2.MODULE$.e().a(readFailure);
                } else {
                    if (thrown instanceof IllegalBlockingModeException) {
                        IllegalBlockingModeException blockingFailure = (IllegalBlockingModeException)thrown;
                        return m2_2.MODULE$.e().a(blockingFailure);
                    } else {
                        if (thrown instanceof IllegalArgumentException) {
                            IllegalArgumentException badArgument = (IllegalArgumentException)thrown;
                            return m2_2.MODULE$.e().a(badArgument);
                        } else {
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
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow (Throwable thrown) throws T {
        throw (T) thrown;
    }
}
