/*
 * Accepts every File: apply_2 casts its argument to File and returns a boxed true, so an argument
 * that is not a File fails with ClassCastException.
 */
package app.core;

import java.io.File;
import java.io.Serializable;

import h6.l_2;
import scala.runtime.BoxesRunTime;

public final class AlwaysTrueFileFilter extends l_2 implements Serializable {
    public AlwaysTrueFileFilter(StorageSource manager) {
    }

    public final boolean accept(File file) {
        return true;
    }

    @Override
    public final Object apply_2(Object v1) {
        return BoxesRunTime.boxToBoolean(accept((File) v1));
    }
}
