/*
 * Moves one source item's files into a device directory at most once per source title, then
 * reports how many moved. ProcessEntry builds it with the device and calls it with the chosen
 * item. The title list kept by ScanActions is shared by every call, so a later item whose title is
 * already listed does nothing.
 */
package app.details;

import java.io.Serializable;

import app.core.DirProp;
import app.resources.ResourceIds;

import scala.collection.Seq$;
import scala.runtime.BoxedUnit;

public final class AddFileAction extends h6.l_2 implements Serializable {

    public final void add(DirProp old) {
        String title = this.outer.entry.getTitle();
        // Each source is transported only once
        if (!ScanActions.MODULE$.processedTitles().contains(title)) {
            // The title is prepended before the transfer runs, so it stays recorded even when
            // nothing moves.
            ScanActions.MODULE$.setProcessedTitles((scala.collection.Seq) ((scala.collection.SeqLike) ScanActions.MODULE$.processedTitles())
                    .$plus$colon(title, Seq$.MODULE$.canBuildFrom()));

            int result = this.outer.getOuter().getTransporter()
                    .transferBetween(old, this.file);

            // With more than one source snapshot the entry's own label names it; with one, the
            // shared default label is used.
            String name = (1 < this.outer.getOuter().source.size() ?
                    this.outer.entry.getLabel() :
                    this.outer.getOuter().getTransporter()
                            .context.getString(ResourceIds.defaultSourceLabel));

            this.outer.getOuter().getTransporter()
                    .showResult(name, result);
        }
    }

    @Override
    public final Object apply_2(Object old) {
        add((DirProp) old);
        return BoxedUnit.UNIT;
    }

    public AddFileAction(ProcessEntry outer, DirProp file) {
        this.outer = outer;
        this.file = file;
    }

    private final ProcessEntry outer;

    private final DirProp file;
}
