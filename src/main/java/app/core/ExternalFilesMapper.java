package app.core;

import android.content.Context;

import java.io.File;
import java.io.Serializable;

import h6.l_2;

import q5.a1_2;
import q5.b1_2;

/**
 * Works out where the app's external files dir lies relative to the given base file.
 * getExternalFilesDir can return null when external storage is unavailable, and then no path is
 * mapped.
 */
public final class ExternalFilesMapper extends l_2<File, a1_2<a1_2<String>>> implements Serializable {
    private final StorageSource manager;

    public ExternalFilesMapper(StorageSource manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final a1_2<a1_2<String>> apply_2(File baseFile) {
        Context context = manager.context();
        File externalDir = context.getExternalFilesDir(null);

        a1_2<File> externalDirOption = b1_2.MODULE$.a(externalDir);
        RelativePathMapper mapper = new RelativePathMapper(this, baseFile);

        return externalDirOption.r(mapper);
    }
}
