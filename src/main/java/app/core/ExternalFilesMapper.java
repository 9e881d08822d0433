/*
 * Maps a base directory to the app's external files directory, expressed relative to that base.
 * The result is None when getExternalFilesDir returns null, Some(None) when that directory is not
 * under the base, and Some(Some(path)) otherwise.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.io.Serializable;

import h6.l_2;

import scala.Option;
import scala.Option$;

public final class ExternalFilesMapper extends l_2<File, Option<Option<String>>> implements Serializable {
    private final StorageSource manager;

    public ExternalFilesMapper(StorageSource manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final Option<Option<String>> apply_2(File baseFile) {
        Context context = manager.context();
        File externalDir = context.getExternalFilesDir(null);

        Option<File> externalDirOption = Option$.MODULE$.apply(externalDir);
        RelativePathMapper mapper = new RelativePathMapper(this, baseFile);

        return externalDirOption.map(mapper);
    }
}
