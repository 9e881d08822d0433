/*
 * Applied to each button that passed PauseButtonFilter. It gives the button focus and, when the
 * view is a MediaImageButton, attaches the player through AttachPlayerAction. It keeps its
 * BindButtonAction so that AttachPlayerAction can reach the shared ControllerHolder through
 * getOwner.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.widget.ImageButton;

import java.io.Serializable;

import scala.Option;
import scala.reflect.ClassTag$;
import scala.runtime.BoxedUnit;

import viewcast.ViewOption;
import viewcast.ViewOptionImplicits;

public final class FocusButtonAction extends h6.l_2 implements Serializable {

    private final BindButtonAction owner;

    public FocusButtonAction(BindButtonAction bba) {
        this.owner = bba;

    }

    @Override
    public final Object apply_2(Object v1) {
        setupButton((ImageButton)v1);
        return BoxedUnit.UNIT;
    }

    public final void setupButton(ImageButton button) {
        button.requestFocus();

        // The typed Option is empty for any other view class, so a plain ImageButton is focused
        // but gets no player.
        Option<MediaImageButton> option = ViewOption.MODULE$.of(button).typed(ClassTag$.MODULE$.apply(MediaImageButton.class), ViewOptionImplicits.MODULE$.implicits());
        AttachPlayerAction action = new AttachPlayerAction(this);
        option.foreach(action);
    }

    public BindButtonAction getOwner() {
        return this.owner;
    }
}
