/*
 * Applied to each ButtonMapping, it looks up the matching button under the root view. Buttons that
 * pass PauseButtonFilter go on to FocusButtonAction. The root view and the ControllerHolder are
 * fixed at construction and reused by every later step of the chain.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.view.View;
import android.widget.ImageButton;

import java.io.Serializable;

import scala.Option;
import scala.runtime.BoxedUnit;

public final class BindButtonAction extends h6.l_2 implements Serializable {

    private final View rootView;
    public final ControllerHolder mediaControl;

    public BindButtonAction(View v, ControllerHolder mc) {
        this.rootView = v;
        this.mediaControl = mc;
    }

    @Override
    public final Object apply_2(Object v1) {
        bindMapping((ButtonMapping)v1);
        return BoxedUnit.UNIT;
    }

    public final void bindMapping(final ButtonMapping mapping) {
        PlaybackButtonBinder binder = PlaybackButtonBinder.MODULE$;
        ControllerHolder mc = this.mediaControl;
        View v = this.rootView;
        Option<ImageButton> buttons = binder.findButton(mc, v, mapping);
        PauseButtonFilter filter = new PauseButtonFilter(this, mapping);
        FocusButtonAction action = new FocusButtonAction(this);
        // findButton yields an empty Option when no button was found or no listener could be
        // attached, and then nothing is focused.
        buttons.withFilter(filter).foreach(action);
    }
}
