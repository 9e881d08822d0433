/*
 * Immutable bundle describing one file: the file, its summary text, an optional Limit and its
 * metadata index. The optional license is taken from the summary at construction, and
 * currentSession and currentEntry unwrap the two options to null when they are empty.
 */
package app.details;

import java.io.File;

import app.content.SphericalMetadata;
import app.drm.Limit;
import app.drm.License;
import scala.Option;
import scala.Predef$;
import scala.Predef.$less$colon$less;

public class FileSession {
    private final File file;
    private final SphericalMetadata index;
    private final Option<Limit> sessions;
    private final SummaryText summary;
    private final Option<License> entries;

    public FileSession(File file2, SummaryText summaryText, Option<Limit> dataStream, SphericalMetadata sphericalMetadata) {
        this.file = file2;
        this.summary = summaryText;
        this.sessions = dataStream;
        this.index = sphericalMetadata;
        // require throws IllegalArgumentException for a null file; the fields above are already
        // assigned by then.
        Predef$.MODULE$.require(file2 != null);
        this.entries = summaryText.getEntries();
    }

    public Option<Limit> getSessions() {
        return this.sessions;
    }

    public Limit currentSession() {
        return (Limit) getSessions().orNull(($less$colon$less) Predef$.MODULE$.$conforms());
    }

    public SummaryText getSummary() {
        return this.summary;
    }

    /**
     * forall over an Option is true for None, so a file without a limit counts as all valid.
     */
    public boolean allValid() {
        return getSessions().forall(new FileSession$$anonfun$4(this));
    }

    public Option<License> getEntries() {
        return this.entries;
    }

    public License currentEntry() {
        return (License) getEntries().orNull(($less$colon$less) Predef$.MODULE$.$conforms());
    }

    public SphericalMetadata getIndex() {
        return this.index;
    }

    public File getFile() {
        return this.file;
    }
}
