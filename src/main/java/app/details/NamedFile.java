/*
 * Wraps a file as a CachedFile whose index file is that file and whose cache directory is its
 * parent. Its name is split into base and extension once, on first use, and the split is reused.
 */
package app.details;

import java.io.File;

import scala.Predef$;
import scala.Tuple2;

import scala.collection.immutable.StringOps;

public class NamedFile extends CachedFile {
    public NamedFile(File file) {
        super();

        this.file = file;
    }

    @Override
    public File getIndexFile() { return file; }

    @Override
    public File cacheDir() { return file.getParentFile(); }

    private Tuple2<String, String> splitName() {

        // The fast path reads the volatile flag without locking. split is written before
        // splitReady is set, so a reader that sees true also sees the split.
        return splitReady ? this.split : computeSplit();
    }

    // Splits the name at its last dot; a name starting with its only dot has no extension
    private Tuple2 computeSplit() {
        synchronized (this) {
            if (!splitReady) {
                String name = file.getName();
                int pos = name.lastIndexOf('.');

                // For "clip.mp4", pos is 4 and splitAt gives ("clip", ".mp4"). For "README", pos
                // is -1, so the whole name is kept with an empty extension.
                split =
                        (pos <= 0) ?
                                new Tuple2<>(name, "") :
                                new StringOps(Predef$.MODULE$
                                        .augmentString(name)).splitAt(pos);

                splitReady = true;
            }

            return split;
        }
    }

    @Override
    public String baseName() { return splitName()._1();}

    public String getExtension() { return splitName()._2(); }

    private final File file;
    private Tuple2<String, String> split;
    private volatile boolean splitReady;
}
