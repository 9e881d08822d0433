/*
 * Holds a header and a body string and writes them as one piece, leaving the closing of the writer
 * to ResourceUtils.useResource.
 */
package app.content;

import java.io.Writer;
import java.io.Serializable;

import h6.l_2;
import scala.runtime.BoxedUnit;

import scala.collection.mutable.StringBuilder;

/**
 * Passed to useResource by XmlFileWriter. It writes the header followed by the text and returns
 * BoxedUnit.UNIT.
 */
public final class XmlWriterFunction extends l_2 implements Serializable {
    private final String text;
    private final String header;

    public XmlWriterFunction(String text, String header) {
        this.text = text;
        this.header = header;
    }

    @Override
    public final Object apply_2(Object writer) {
        // A non-Writer argument throws ClassCastException.
        this.writeContent((Writer)writer);
        return BoxedUnit.UNIT;
    }

    public final void writeContent(Writer writer) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // Concatenating first means a single write call; with writeXmlFile's header, the
            // output starts with the declaration line followed by the pretty-printed document.
            writer.write(stringBuilder.append(this.header).append(this.text).toString());
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
