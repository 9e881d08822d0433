/*
 * Writes one fixed string to the FileWriter it receives, leaving the closing of that writer to
 * ResourceUtils.useResource.
 */
package app.content;

import java.io.FileWriter;
import java.io.Serializable;

import h6.l_2;
import scala.runtime.BoxedUnit;

/**
 * Passed to useResource by writeTextFile. It writes the content unchanged and returns BoxedUnit.UNIT.
 */
public final class StringWriterFunction extends l_2 implements Serializable {
    private final String content;

    public StringWriterFunction(String content) {
        this.content = content;
    }

    @Override
    public final Object apply_2(Object writer) {
        // A writer of any other type fails here with ClassCastException before anything is
        // written.
        this.writeContent((FileWriter)writer);
        return BoxedUnit.UNIT;
    }

    public final void writeContent(FileWriter writer) {
        try {
            // An IOException leaves through rethrow undeclared, so writeTextFile's IOException
            // catch receives it.
            writer.write(this.content);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
