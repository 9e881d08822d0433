/*
 * Pairs each URL it is given with the absolute path of the one file fixed at construction, so
 * every pair carries the same path.
 */
package app.core;

import java.io.File;
import java.io.Serializable;

import h6.l_2;

import scala.Tuple2;

public final class AbsolutePathPairMapper extends l_2<String, Tuple2<String, String>> implements Serializable {
    private final File file;

    public AbsolutePathPairMapper(StorageSource manager, File file) {
        super();
        this.file = file;
    }

    @Override
    public final Tuple2<String, String> apply_2(String url) {
        String absolutePath = file.getAbsolutePath();
        return new Tuple2<String, String>(url, absolutePath);
    }
}
