package app.content;

import java.io.File;
import java.io.Serializable;

import h6.l_2;

/**
 * Parses the stored file with whatever parser parseWith supplies.
 */
public final class SaxParseFunction extends l_2<u6.d_2<t6.g_2>, t6.g_2> implements Serializable {
    private final File file;

    public SaxParseFunction(File file) {
        this.file = file;
    }

    @Override
    public final t6.g_2 apply_2(u6.d_2<t6.g_2> parser) {
        return parser.g(this.file);
    }
}
