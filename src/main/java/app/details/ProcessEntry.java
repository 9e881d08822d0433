/*
 * For one source, takes the first non-recursive directory item and hands it to AddFileAction as
 * the transfer source, with the given device as destination. Nothing happens if no such item
 * exists.
 */
package app.details;

import java.io.Serializable;

import app.core.DirProp;
import app.core.Source;

import scala.runtime.BoxedUnit;

public final class ProcessEntry extends h6.l_2 implements Serializable {

    public final void processFile(DirProp device) {
        this.entry.getItems()
                .find(new DeletableFilter(this))
                .foreach(new AddFileAction(this, device));
    }

    @Override
    public final Object apply_2(Object device) {
        processFile((DirProp) device);
        return BoxedUnit.UNIT;
    }

    public ProcessEntry(final ProcessSet outer, Source entry) {
        this.outer = outer;
        this.entry = entry;
    }

    public ProcessSet getOuter() { return this.outer; }

    private final ProcessSet outer;

    public final Source entry;
}
