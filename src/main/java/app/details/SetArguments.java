/*
 * Holds a prepared arguments Bundle and attaches it to a FileChooserDialog. FileChooser.create
 * passes it to Tap with the new dialog, and onCreateDialog decodes the Bundle later.
 */
package app.details;

import android.os.Bundle;

import java.io.Serializable;

import scala.runtime.BoxedUnit;

public final class SetArguments extends h6.l_2 implements Serializable {
    private final Bundle bundle;

    public final void setArguments(FileChooserDialog dialog) {
        dialog.setArguments(this.bundle);
    }

    @Override
    public final Object apply_2(Object v1) {
        setArguments((FileChooserDialog) v1);
        return BoxedUnit.UNIT;
    }

    public SetArguments(final Bundle bundle) {
        this.bundle = bundle;
    }
}
