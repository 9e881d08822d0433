/*
 * Loader function for FeedLoader.parseStream. Given the configured XML loader, it reads one
 * document from the stream it was built with and returns the root element.
 */
package app.news2;

import java.io.InputStream;
import java.io.Serializable;

public final class StreamParser extends h6.l_2<scala.xml.factory.XMLLoader<scala.xml.Elem>, scala.xml.Elem> implements Serializable {
    private final InputStream stream;

    public StreamParser (InputStream stream) {
        super();
        this.stream = stream;
    }

    @Override
    public final scala.xml.Elem apply_2 (scala.xml.factory.XMLLoader<scala.xml.Elem> loader) {
        return loader.load(this.stream);
    }
}
