package app.details;

import java.io.File;

/** A DRM data file named by its folder and base name: {@code <dir>/<baseName>.wsdcf}. */
public class TaggedFile extends CachedFile {
    private final File dir;
    private final String baseName;

    public TaggedFile(File dir, String baseName) {
        this.dir = dir;
        this.baseName = baseName;
    }

    @Override
    public String baseName() { return baseName; }

    @Override
    public File cacheDir() { return dir; }

    @Override
    public File getIndexFile() { return new File(dir, baseName + FileNames.INSTANCE.getWsdcfExtension()); }
}
