package app.browser;

import java.io.Serializable;

import h6.l_2;
import h6.x_2;

import q5.i2_2;
import q5.j2_2;
import q5.x0_2;

/**
 * Flattens the ((id, title), url) pairs built by buildEntries into one (id, title, url) entry.
 */
public final class MenuEntryMapper extends l_2<i2_2<i2_2<Object, String>, String>, j2_2<Object, String, String>> implements Serializable
{
    @Override
    public final j2_2<Object, String, String> apply_2(final i2_2<i2_2<Object, String>, String> pair2) {
        if (pair2 != null) {
            final i2_2<Object, String> c = pair2.c();
            final String d = pair2.d();
            if (c != null) {
                return new j2_2<>(x_2.f(c.b()), c.d(), d);
            }
        }
        // A null pair or a null inner pair ends in x0_2 carrying the input.
        throw new x0_2(pair2);
    }
}
