package app.details;

import java.io.Serializable;

import scala.collection.immutable.Nil$;

/**
 * Arguments used by restoreState when decoding gives nothing: zero title and message, empty names
 * and resource ids.
 */
public final class DefaultState extends h6.e_2<OfflineHelper.FileChooserArgs> implements Serializable {
    @Override
    public final OfflineHelper.FileChooserArgs apply() {
        final Nil$ items = Nil$.MODULE$;

        return new OfflineHelper.FileChooserArgs(0, 0,
                (String[]) scala.Array$.MODULE$.apply(items, g6.e_2.MODULE$.r(String.class)),
                (int[]) scala.Array$.MODULE$.apply(items, g6.e_2.MODULE$.h()));
    }
}
