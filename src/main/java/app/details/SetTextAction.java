/*
 * Writes a fixed string into a TextView; ShowFieldAction applies it to the view found for one path
 * id. The ShowFieldAction argument is not stored.
 */
package app.details;

import android.widget.TextView;

import java.io.Serializable;

import scala.runtime.BoxedUnit;

public final class SetTextAction extends h6.l_2 implements Serializable {

    public final void show(TextView field) {
        field.setText(this.text);
    }

    @Override
    public final Object apply_2(Object field) {
        show((TextView) field);
        return BoxedUnit.UNIT;
    }

    public SetTextAction(ShowFieldAction action, String text) {
        this.text = text;
    }

    private final String text;
}
