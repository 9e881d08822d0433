/*
 * Maps a directory item to its name; the names become the chooser's path strings.
 */
package app.details;

import java.io.Serializable;

import app.core.DirProp;

public final class EntryName extends h6.l_2<DirProp, String> implements Serializable {
    @Override
    public final String apply_2(DirProp v1) {
        return v1.getName();
    }
}
