/*
 * Loads a file's text and parses it as JSON into SphericalMetadata. readSphericalMetadata joins
 * the trimmed lines into one string and hands it to parseSphericalMetadata, which returns defaults
 * for an empty file or unparsable JSON. A missing file or a NoSuchElementException becomes Left;
 * any other IOException is rethrown unchanged without being declared.
 */
package app.content;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.NoSuchElementException;

import scala.Option;
import scala.package$;
import scala.None$;

import scala.collection.immutable.Map;

import scala.collection.mutable.StringBuilder;

public final class SphericalMetadataReader {
    public static SphericalMetadataReader MODULE$;

    static {
        new SphericalMetadataReader();
    }

    private SphericalMetadataReader() {
        MODULE$ = this;
    }

    public scala.util.Either<Throwable, SphericalMetadata> readSphericalMetadata(File file) {
        try {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String metadata = null;

                while(true) {
                    String nextLine = reader.readLine();
                    if (nextLine == null) {
                        break;
                    }

                    // Lines are trimmed and joined with no separator, so {"yaw": and   90} become
                    // {"yaw":90}; a JSON string broken across lines loses the spaces at the break.
                    if (null == metadata) {
                        metadata = nextLine.trim();
                    }
                    else {
                        StringBuilder xs = (new StringBuilder()).append(metadata).append(nextLine.trim());
                        metadata = xs.toString();
                    }
                }

                reader.close();
                return package$.MODULE$.Right().apply(this.parseSphericalMetadata(metadata));

            } catch (FileNotFoundException | NoSuchElementException e) {
                return package$.MODULE$.Left().apply(e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public SphericalMetadata parseSphericalMetadata(String metadata) {
        // A file with no lines leaves metadata null, which gives the defaults; a file of only
        // blank lines gives an empty string, which still goes to parseFull.
        if(null == metadata)return SphericalMetadataFactory.MODULE$.defaultMetadata();
        Option<Object> metaObj = scala.util.parsing.json.JSON$.MODULE$.parseFull(metadata);
        // A None$ result gives the default. Anything else is cast to Map, so another type fails
        // with ClassCastException.
        return None$.MODULE$.equals(metaObj)?SphericalMetadataFactory.MODULE$.defaultMetadata():SphericalMetadataFactory.MODULE$.fromValues((Map) metaObj.get());
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
