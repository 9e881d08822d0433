/*
 * Sort key for FileChooser: true for directory items, which the reversed Boolean ordering places
 * first.
 */
package app.details;

import java.io.Serializable;

import app.core.DirProp;

import scala.runtime.BoxesRunTime;

public final class SelectedFilter extends h6.l_2 implements Serializable {
    public final boolean accept(DirProp value) {
        return value.isDirectory();
    }

    @Override
    public final Object apply_2(Object value) {
        return BoxesRunTime.boxToBoolean(accept((DirProp) value));
    }
}
