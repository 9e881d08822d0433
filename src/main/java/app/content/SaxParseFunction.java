/*
 * Wraps a file so that, given an XML loader, it loads and returns that file's root element.
 */
package app.content;

import java.io.File;
import java.io.Serializable;

import h6.l_2;

public final class SaxParseFunction extends l_2<scala.xml.factory.XMLLoader<scala.xml.Elem>, scala.xml.Elem> implements Serializable {
    private final File file;

    public SaxParseFunction(File file) {
        this.file = file;
    }

    @Override
    public final scala.xml.Elem apply_2(scala.xml.factory.XMLLoader<scala.xml.Elem> parser) {
        // Parse and I/O errors from loadFile propagate to the caller.
        return parser.loadFile(this.file);
    }
}
