/*
 * Handles one source snapshot: its first non-directory item becomes the destination passed to
 * ProcessEntry, and a source without one is skipped. It keeps the transporter and the full
 * snapshot list, whose size AddFileAction reads.
 */
package app.details;

import java.io.Serializable;

import app.core.Source;
import scala.collection.Seq;
import scala.runtime.BoxedUnit;

public final class ProcessSet extends h6.l_2 implements Serializable {

    public final void processEntries(Source current) {
        current.getItems().find(new NotDirectoryFilter(this)).foreach(new ProcessEntry(this, current));
    }

    @Override
    public final Object apply_2(Object current) {
        processEntries((Source) current);
        return BoxedUnit.UNIT;
    }

    public ProcessSet(final FileTransporter transporter, Seq source) {
        this.transporter = transporter;
        this.source = source;
    }

    public FileTransporter getTransporter() { return this.transporter; }

    private final FileTransporter transporter;

    public final Seq source;
}
