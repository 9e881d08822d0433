/*
 * Given a button found in the layout, reads the mapping's listener field from the wrapped
 * controller by reflection. If a listener is there, ListenerLookupFunction pairs it with the
 * controller's button field, and ListenerAttachFunction writes the button into that field and sets
 * the listener on it. The result is the button in Some, or None when the listener field yields
 * nothing.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.view.View;
import android.widget.ImageButton;

import java.io.Serializable;

import scala.Option;
import scala.Tuple2;

import reflection.FieldProvider;

public final class ButtonClickBinder extends h6.l_2<ImageButton, Option<ImageButton>> implements Serializable {

    public final ControllerHolder mediaControl;
    public final ButtonMapping mapping;

    public ButtonClickBinder(ControllerHolder mc, ButtonMapping _m) {
        this.mediaControl = mc;
        this.mapping = _m;
    }

    @Override
    public final Option<ImageButton> apply_2(ImageButton v1) {
        ImageButton button = v1;

        String name = this.mapping.getListenerName();
        ControllerHolder mediaControl = this.mediaControl;

        // The ControllerHolder is cast to FieldProvider, so the holder passed in must implement it
        // or a ClassCastException is thrown.
        FieldProvider.Field<View.OnClickListener> field = ((FieldProvider)mediaControl).newField(name, scala.reflect.ManifestFactory$.MODULE$.classType(View.OnClickListener.class));

        Option<View.OnClickListener> elements = field.elements();

        ListenerLookupFunction lookup = new ListenerLookupFunction(this);
        Option<Tuple2<View.OnClickListener, FieldProvider.Field<ImageButton>>> mapStream = elements.map(lookup);

        ListenerAttachFunction attcher = new ListenerAttachFunction(this, button);
        // Both maps are skipped when elements is empty, so an absent listener leaves the button
        // untouched.
        Option<ImageButton> map2 = mapStream.map(attcher);

        return map2;
    }
}
