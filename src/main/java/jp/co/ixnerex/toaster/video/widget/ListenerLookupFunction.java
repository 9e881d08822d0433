/*
 * Maps a click listener read from the controller to a pair of that listener and a reflective
 * handle on the controller's button field named by the binder's mapping. The handle is only
 * created here, not written; ListenerAttachFunction binds it next.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.view.View;
import android.widget.ImageButton;

import java.io.Serializable;

import scala.Tuple2;

import reflection.FieldProvider;

public final class ListenerLookupFunction extends h6.l_2<View.OnClickListener, Tuple2<View.OnClickListener, FieldProvider.Field<ImageButton>>> implements Serializable {

    private final ButtonClickBinder binder;

    public ListenerLookupFunction(ButtonClickBinder clickBinder) {
        this.binder = clickBinder;
    }

    @Override
    public final Tuple2<View.OnClickListener, FieldProvider.Field<ImageButton>> apply_2(View.OnClickListener v1) {
        ButtonClickBinder clickBinder = this.binder;
        String name = clickBinder.mapping.getButtonName();
        ControllerHolder mediaControl = clickBinder.mediaControl;
        // For the pause mapping the name is mPauseButton, so this yields a handle on that field
        // typed as ImageButton. The cast requires the holder to be a FieldProvider.
        FieldProvider.Field<ImageButton> tuple = ((FieldProvider)mediaControl).newField(name, scala.reflect.ManifestFactory$.MODULE$.classType(ImageButton.class));
        return new Tuple2<View.OnClickListener, FieldProvider.Field<ImageButton>>(v1, tuple);
    }
}
