package app.news2;

import java.io.InputStream;
import java.io.Serializable;

public final class StreamParser extends h6.l_2<u6.d_2<t6.g_2>, t6.g_2> implements Serializable {
    private final InputStream stream;

    public StreamParser (InputStream stream) {
        super();
        this.stream = stream;
    }

    @Override
    public final t6.g_2 apply_2 (u6.d_2<t6.g_2> loader) {
        return loader.f(this.stream);
    }
}
