/*
 * Selects a source item that is not a directory. ProcessSet passes the first such item on as the
 * transfer destination. The constructor argument is ignored.
 */
package app.details;

import java.io.Serializable;

import app.core.DirProp;

import scala.runtime.BoxesRunTime;

public final class NotDirectoryFilter extends h6.l_2 implements Serializable {
    public final boolean isNotDirectory(DirProp device) {
        return !device.isDirectory();
    }

    @Override
    public final Object apply_2(Object device) {
        return BoxesRunTime.boxToBoolean(isNotDirectory((DirProp) device));
    }

    public NotDirectoryFilter(final ProcessSet processSet) { }
}
