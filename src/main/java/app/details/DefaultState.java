/*
 * Supplies the fallback dialog arguments used when a bundle decodes to nothing: zero title and
 * message ids, and empty path and resource-id arrays. Both arrays are built from the empty list.
 */
package app.details;

import java.io.Serializable;

import scala.collection.immutable.Nil$;
import scala.reflect.ClassTag$;
import scala.runtime.AbstractFunction0;

public final class DefaultState extends AbstractFunction0<FileChooserDialog.FileChooserArgs> implements Serializable {
    @Override
    public final FileChooserDialog.FileChooserArgs apply() {
        final Nil$ items = Nil$.MODULE$;

        return new FileChooserDialog.FileChooserArgs(0, 0,
                (String[]) scala.Array$.MODULE$.apply(items, ClassTag$.MODULE$.apply(String.class)),
                (int[]) scala.Array$.MODULE$.apply((scala.collection.Seq) items, (scala.reflect.ClassTag) ClassTag$.MODULE$.Int()));
    }
}
