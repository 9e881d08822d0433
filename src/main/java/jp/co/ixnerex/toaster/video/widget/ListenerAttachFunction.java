/*
 * Last step of the click binding. It takes the pair of listener and button field built by
 * ListenerLookupFunction, stores the fixed button into that field, installs the listener on the
 * button and returns the button, which becomes the Some result of ButtonClickBinder.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.view.View;
import android.widget.ImageButton;

import java.io.Serializable;

import scala.Tuple2;
import scala.MatchError;

import reflection.FieldProvider;

public final class ListenerAttachFunction extends h6.l_2<Tuple2<View.OnClickListener, FieldProvider.Field<ImageButton>>, ImageButton> implements Serializable {

    private final ImageButton button;

    public ListenerAttachFunction(ButtonClickBinder clickBinder, ImageButton b) {
        this.button = b;
    }

    @Override
    public final ImageButton apply_2(Tuple2<View.OnClickListener, FieldProvider.Field<ImageButton>> v1) {
        Tuple2<View.OnClickListener, FieldProvider.Field<ImageButton>> tuple2;
        tuple2 = v1;

        // A null pair cannot match the tuple pattern and raises MatchError, the same failure a
        // Scala tuple pattern gives.
        if (tuple2 == null) {
            throw new MatchError(tuple2);
        }

        View.OnClickListener listener = tuple2._1();
        FieldProvider.Field<ImageButton> field = tuple2._2();
        // Writes this layout's button into the controller's field named by the mapping.
        field.bind(this.button);
        this.button.setOnClickListener(listener);
        return this.button;
    }

}
