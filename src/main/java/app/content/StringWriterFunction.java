package app.content;

import java.io.FileWriter;
import java.io.Serializable;

import h6.l_2;
import h6.w_2;

/**
 * Passed to useResource by writeTextFile. It writes the content unchanged and returns w_2.b.
 */
public final class StringWriterFunction extends l_2 implements Serializable {
    private final String content;

    public StringWriterFunction(String content) {
        this.content = content;
    }

    @Override
    public final Object apply_2(Object writer) {
        this.writeContent((FileWriter)writer);
        return w_2.b;
    }

    public final void writeContent(FileWriter writer) {
        try {
            writer.write(this.content);
        } catch (Throwable undeclared) {
            // An IOException passes through unchanged, so the caller's IOException catch still
            // sees it.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
