/*
 * Function applied to each chooser path string; it creates that directory through
 * FileChooser.ensureDirectory when it does not exist yet.
 */
package app.details;

import java.io.Serializable;

import scala.runtime.BoxedUnit;

public final class MakeDirectory extends h6.l_2 implements Serializable {

    public final void makeDirectory(String path) {
        FileChooser.MODULE$.ensureDirectory(path);
    }

    @Override
    public final Object apply_2(Object path) {
        makeDirectory((String) path);
        return BoxedUnit.UNIT;
    }
}
