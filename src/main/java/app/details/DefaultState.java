package app.details;

import java.io.Serializable;

import collection.stream.m0_2;

/**
 * Arguments used by restoreState when decoding gives nothing: zero title and message, empty names
 * and resource ids.
 */
public final class DefaultState extends h6.e_2<OfflineHelper.FileChooserArgs> implements Serializable {
    @Override
    public final OfflineHelper.FileChooserArgs apply() {
        final m0_2 items = m0_2.MODULE$;

        return new OfflineHelper.FileChooserArgs(0, 0,
                (String[]) q5.a_2.MODULE$.a(items, g6.e_2.MODULE$.r(String.class)),
                (int[]) q5.a_2.MODULE$.a(items, g6.e_2.MODULE$.h()));
    }
}
