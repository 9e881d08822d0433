/*
 * Builds a FileSession for a file from three sources: the license read from the DRM registry, the
 * metadata index from the file's cache entry, and the limit the provider looks up for that license
 * and the current URL config. It can be constructed from a Context or from a provider directly.
 */
package app.details;

import android.content.Context;

import java.io.File;

import app.content.SphericalMetadata;
import app.core.UrlHelper;
import app.drm.ContextHolder;
import app.drm.DrmRegistry;
import app.drm.License;
import scala.Option$;

public class FileSessionFactory {
    private final ContextHolder.Provider storeFactory;

    public FileSessionFactory(Context context) {
        this(ContextHolder.of(context));
    }

    public FileSessionFactory(ContextHolder.Provider provider) {
        this.storeFactory = provider;
    }

    public FileSession createSession(File file) {
        file.getAbsolutePath();
        License license = DrmRegistry.get().read(file);
        SphericalMetadata index = FileNames.INSTANCE.newFileEntry(file).readIndex();
        // Option.apply turns a null lookup result into None, so a missing limit is stored as
        // absent.
        return new FileSession(file, new SummaryText(license), Option$.MODULE$.apply(this.storeFactory.lookup(license, UrlHelper.getConfig())), index);
    }
}
