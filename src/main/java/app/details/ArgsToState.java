/*
 * Wraps the companion's unapply as a function that splits FileChooserArgs into its four fields for
 * the bundle codec; a null argument yields None.
 */
package app.details;

import java.io.Serializable;

import scala.Option;
import scala.Tuple4;

public final class ArgsToState extends h6.l_2<FileChooserDialog.FileChooserArgs, Option<Tuple4<Object,Object,String[],int[]>>> implements Serializable {
    @Override
    public final Option<Tuple4<Object,Object,String[],int[]>> apply_2(FileChooserDialog.FileChooserArgs v1) {
        return FileChooserDialog.FileChooserArgsFactory.MODULE$.unapply(v1);
    }
}
