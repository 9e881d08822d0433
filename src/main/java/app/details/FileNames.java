/*
 * Singleton, built when the class loads, that holds the file extensions the app uses: .wsdcf and
 * .dcf mark data files, and .xml and .json name cache entries. The constructor works out the
 * longest data extension, so hasKnownExtension only has to lower-case that many trailing
 * characters. isDataFile adds a regular-file test on top. The remaining methods wrap paths and
 * Files into NamedFile and TaggedFile entries.
 */
package app.details;

import java.io.File;

import scala.Predef$;
import scala.collection.immutable.StringOps;
import scala.runtime.BoxesRunTime;
import scala.collection.immutable.List$;
import scala.collection.Seq;

public final class FileNames {
    public static FileNames INSTANCE = null;
    private final String jsonExtension = ".json";
    private final int maxExtensionLength;
    private final Seq<String> extensions;
    private final String wsdcfExtension = ".wsdcf";
    private final String xmlExtension = ".xml";

    static {
        new FileNames();
    }

    private FileNames() {
        INSTANCE = this;
        // getWsdcfExtension can be called here because field initialisers run before the
        // constructor body.
        this.extensions = (Seq) List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new String[]{getWsdcfExtension(), ".dcf"}));
        // Maps each extension to its length and folds with max from 0: .wsdcf (6) and .dcf (4)
        // give 6, and an empty list would give 0.
        this.maxExtensionLength = BoxesRunTime.unboxToInt(((Seq) ((Seq) getExtensionList()).map(new FileNames$$anonfun$2(), List$.MODULE$.canBuildFrom())).foldLeft(BoxesRunTime.boxToInteger(0), new FileNames$$anonfun$3()));
        // Names are lower-cased before matching, so the extensions must be lower case.
        assert getExtensionList().forall(new FileNames$$anonfun$6());
    }

    private int getMaxExtensionLength() {
        return this.maxExtensionLength;
    }

    private Seq<String> getExtensionList() {
        return this.extensions;
    }

    public String getWsdcfExtension() {
        return this.wsdcfExtension;
    }

    public NamedFile newFileEntry(File file) {
        return new NamedFile(file);
    }

    public TaggedFile fromPath(String str, String str2) {
        return new TaggedFile(new File(str), str2);
    }

    /**
     * Only existing regular files count, so a directory named x.dcf is rejected.
     */
    public boolean isDataFile(File file) {
        return file.isFile() && hasKnownExtension(file.getName());
    }

    /**
     * Keeps at most the last maxExtensionLength characters, lower-cases them and checks them
     * against each extension. "Song.WSDCF" becomes ".wsdcf" and matches; "a.DCF" is shorter than
     * 6, is used whole as "a.dcf" and matches .dcf.
     */
    public boolean hasKnownExtension(String str) {
        String lowerCase = ((String) new StringOps(Predef$.MODULE$.augmentString(str)).takeRight(getMaxExtensionLength())).toLowerCase();
        return getExtensionList().exists(new FileNames$$anonfun$hasKnownExtension$1(lowerCase));
    }

    public String getXmlExtension() {
        return this.xmlExtension;
    }

    public String getJsonExtension() {
        return this.jsonExtension;
    }

    public NamedFile wrapFile(File file) {
        return new NamedFile(file);
    }
}
