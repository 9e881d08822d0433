/*
 * Picks, among a source's items, one that is a directory and not recursive. That item becomes the
 * transfer source. The ProcessEntry constructor argument is accepted but not kept.
 */
package app.details;

import java.io.Serializable;

import app.core.DirProp;

import scala.runtime.BoxesRunTime;

public final class DeletableFilter extends h6.l_2 implements Serializable {
    public final boolean isDeletable(DirProp device) {
        return device.isDirectory() && !device.isRecursive();
    }

    @Override
    public final Object apply_2(Object device) {
        return BoxesRunTime.boxToBoolean(isDeletable((DirProp) device));
    }

    public DeletableFilter(final ProcessEntry processEntry) {}
}
