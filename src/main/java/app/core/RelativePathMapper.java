/*
 * Returns a file's path relative to the base file given at construction, or None when the file
 * lies outside the base.
 */
package app.core;

import java.io.File;
import java.io.Serializable;
import java.net.URI;

import h6.l_2;
import scala.runtime.BoxesRunTime;

import scala.Option;
import scala.Predef$;
import scala.None$;
import scala.Some;

import scala.collection.immutable.StringOps;

public final class RelativePathMapper extends l_2<File, Option<String>> implements Serializable {
    private final File baseFile;

    public RelativePathMapper(ExternalFilesMapper parent, File file) {
        super();
        this.baseFile = file;
    }

    @Override
    public final Option<String> apply_2(File inputFile) {
        String basePath = baseFile.getAbsolutePath();
        String inputPath = inputFile.getAbsolutePath();

        // A plain prefix test also passes for a sibling such as /data/app2 under /data/app.
        // relativize then returns the input URI unchanged and absolute, and the check below turns
        // that into None.
        if (inputPath.startsWith(basePath)) {
            // File.toURI ends the path with / when the file is an existing directory: base /a and
            // input /a/b give b/, which is trimmed to b below.
            URI baseUri = baseFile.toURI();
            URI inputUri = inputFile.toURI();

            URI relativeUri = baseUri.relativize(inputUri);
            if (relativeUri.isAbsolute()) {
                return (Option) None$.MODULE$;
            }
            String rawPath = relativeUri.getPath();
            // Equal paths relativize to an empty path, returned as Some("").
            if (rawPath.isEmpty()) {
                return new Some<String>(rawPath);
            }

            StringOps pathOps = new StringOps(Predef$.MODULE$.augmentString(rawPath));
            char lastChar = BoxesRunTime.unboxToChar(pathOps.last());

            // Drop a trailing slash
            if (lastChar == '/') {
                String trimmed = (String) new StringOps(Predef$.MODULE$.augmentString(rawPath)).dropRight(1);
                return new Some<String>(trimmed);
            } else {
                return new Some<String>(rawPath);
            }
        } else {
            return (Option) None$.MODULE$;
        }
    }
}
