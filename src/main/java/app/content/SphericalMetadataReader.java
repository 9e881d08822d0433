package app.content;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.NoSuchElementException;

import q5.a1_2;
import q5.m2_2;
import q5.y0_2;

import collection.stream.d0_2;

import v5.p2_2;

public final class SphericalMetadataReader {
    public static SphericalMetadataReader MODULE$;

    static {
        new SphericalMetadataReader();
    }

    private SphericalMetadataReader() {
        MODULE$ = this;
    }

    /**
     * Trims each line and joins the lines with no separator, then parses the result as one string.
     */
    public j6.c_2<Throwable, SphericalMetadata> readSphericalMetadata(File file) {
        try {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                String metadata = null;

                while(true) {
                    String nextLine = reader.readLine();
                    if (nextLine == null) {
                        break;
                    }

                    if (null == metadata) {
                        // Lines "  ab " and " cd" become "abcd". Spaces inside a line are kept,
                        // and line breaks are dropped.
                        metadata = nextLine.trim();
                    }
                    else {
                        p2_2 xs = (new p2_2()).R3(metadata).R3(nextLine.trim());
                        metadata = xs.toString();
                    }
                }

                reader.close();
                // An empty file leaves metadata null, which yields default metadata.
                return m2_2.MODULE$.h().a(this.parseSphericalMetadata(metadata));

            } catch (FileNotFoundException | NoSuchElementException e) {
                return m2_2.MODULE$.e().a(e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public SphericalMetadata parseSphericalMetadata(String metadata) {
        // null here means the file had no lines.
        if(null == metadata)return SphericalMetadataFactory.MODULE$.defaultMetadata();
        a1_2<Object> metaObj = s6.a_2.MODULE$.v(metadata);
        // A y0_2 result gives the default. Anything else is cast to d0_2, so another type fails
        // with ClassCastException.
        return y0_2.MODULE$.equals(metaObj)?SphericalMetadataFactory.MODULE$.defaultMetadata():SphericalMetadataFactory.MODULE$.fromValues((d0_2) metaObj.o());
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
