package app.details;

import java.io.Serializable;

import app.core.DirProp;

/**
 * Matches items that are not directories; the match becomes the transfer destination.
 */
public final class NotDirectoryFilter extends h6.l_2 implements Serializable {
    public final boolean isNotDirectory(DirProp device) {
        return !device.isDirectory();
    }

    @Override
    public final Object apply_2(Object device) {
        return h6.x_2.a(isNotDirectory((DirProp) device));
    }

    public NotDirectoryFilter(final ProcessSet processSet) { }
}
