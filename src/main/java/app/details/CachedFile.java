/*
 * Ties a cache entry, named by the subclass's base name and cache directory, to two files in that
 * directory: the base name plus the XML extension for data and plus the JSON extension for
 * metadata. Each path is built on first use and then kept. readKeys parses the data file and
 * readIndex the meta file, and each falls back when parsing returns Left: readKeys to None,
 * readIndex to default metadata. clear removes both files and then the subclass's index file.
 */
package app.details;

import java.io.File;

import app.content.StringResources;
import app.content.SphericalMetadata;
import app.content.SphericalMetadataFactory;
import app.content.XmlParser;
import scala.MatchError;
import scala.None$;
import scala.Option;
import scala.collection.mutable.StringBuilder;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;
import scala.util.Either;
import scala.util.Left;
import scala.util.Right;

public abstract class CachedFile {
    // Bit 1 marks the data file as computed, bit 2 the meta file.
    private volatile byte bitmap$0;
    private File dataFile;
    private File metaFile;

    /**
     * These static helpers delegate to the shared FileNames instance: fromPath builds a TaggedFile
     * from a path string and a second string, isDataFile tests the file, and wrapFile wraps it as
     * a NamedFile.
     */
    public static TaggedFile entryFor(String str, String str2) {
        return FileNames.INSTANCE.fromPath(str, str2);
    }

    public static boolean isKnownFile(File file) {
        return FileNames.INSTANCE.isDataFile(file);
    }

    public static NamedFile entryOf(File file) {
        return FileNames.INSTANCE.wrapFile(file);
    }

    public abstract String baseName();

    /**
     * Data and meta files go first, then the index file; each is deleted only if it exists, and
     * the result of delete is ignored.
     */
    public void clear() {
        deleteFiles();
        File indexFile = getIndexFile();
        if (indexFile.exists()) {
            indexFile.delete();
        }
    }

    public void deleteFiles() {
        if (getDataFile().exists()) {
            BoxesRunTime.boxToBoolean(getDataFile().delete());
        } else {
            BoxedUnit unit = BoxedUnit.UNIT;
        }
        if (getMetaFile().exists()) {
            getMetaFile().delete();
        }
    }

    public abstract File getIndexFile();

    /**
     * A Left from the metadata loader yields default metadata, so callers get a value even when
     * the meta file is missing or unparsable; a Right carries the parsed metadata.
     */
    public SphericalMetadata readIndex() {
        Either either = XmlParser.MODULE$.loadMetadataFile(getMetaFile());
        if (either instanceof Left) {
            return SphericalMetadataFactory.MODULE$.defaultMetadata();
        }
        if (either instanceof Right) {
            return (SphericalMetadata) ((Right) either).b();
        }
        throw new MatchError(either);
    }

    /**
     * None comes back either when parsing returns Left or when the parsed resources have no entry
     * under the Metadata key, since the map lookup itself yields an Option.
     */
    public Option<String> readKeys() {
        Either parseFile = XmlParser.MODULE$.parseFile(getDataFile());
        if (parseFile instanceof Left) {
            return (Option) None$.MODULE$;
        }
        if (parseFile instanceof Right) {
            return ((StringResources) ((Right) parseFile).b()).metadata().get(app.content.MetadataValues.MetadataKeys.MODULE$.Metadata());
        }
        throw new MatchError(parseFile);
    }

    public abstract File cacheDir();

    /**
     * Lazy initialisation with a second check: getDataFile tests bit 1 without locking and only
     * enters here when it is unset, and the test is repeated under the lock so racing threads
     * build the File once. The bit is set after the field is written, so a reader that sees the
     * volatile bit also sees the field. For base name "track" this gives cacheDir/track.xml.
     */
    private File dataFile$lzycompute() {
        synchronized (this) {
            if ((this.bitmap$0 & 1) == 0) {
                this.dataFile = new File(cacheDir(), new StringBuilder().append(baseName()).append(FileNames.INSTANCE.getXmlExtension()).toString());
                this.bitmap$0 = (byte) (this.bitmap$0 | 1);
            }
            BoxedUnit unit = BoxedUnit.UNIT;
        }
        return this.dataFile;
    }

    public File getDataFile() {
        return (this.bitmap$0 & 1) == 0 ? dataFile$lzycompute() : this.dataFile;
    }

    /**
     * Same scheme as the data file but on bit 2, so base name "track" gives cacheDir/track.json.
     */
    private File metaFile$lzycompute() {
        synchronized (this) {
            if ((this.bitmap$0 & 2) == 0) {
                this.metaFile = new File(cacheDir(), new StringBuilder().append(baseName()).append(FileNames.INSTANCE.getJsonExtension()).toString());
                this.bitmap$0 = (byte) (this.bitmap$0 | 2);
            }
            BoxedUnit unit = BoxedUnit.UNIT;
        }
        return this.metaFile;
    }

    public File getMetaFile() {
        return (this.bitmap$0 & 2) == 0 ? metaFile$lzycompute() : this.metaFile;
    }
}
