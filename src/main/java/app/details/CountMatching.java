/*
 * Counts how many entries of a directory listing the transporter moves into one fixed target
 * directory. Each entry is tried through MatchesDirectory, which reads the transporter and the
 * directory back from this object.
 */
package app.details;

import java.io.File;
import java.io.Serializable;

import scala.Predef$;
import scala.runtime.BoxesRunTime;

public final class CountMatching extends h6.l_2 implements Serializable {
    public final int countMatching(File[] files) {
        return Predef$.MODULE$.refArrayOps(files).count(new MatchesDirectory(this));
    }

    @Override
    public final Object apply_2(Object files) {
        return BoxesRunTime.boxToInteger(countMatching((File[]) files));
    }

    public CountMatching(final FileTransporter transporter, final File directory) {
        this.transporter = transporter;
        this.directory = directory;
    }

    public FileTransporter getTransporter() { return this.transporter; }

    private final FileTransporter transporter;

    public final File directory;
}
