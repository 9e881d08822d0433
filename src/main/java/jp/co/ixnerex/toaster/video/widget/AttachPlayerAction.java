/*
 * Function applied to each MediaImageButton that stores on the button a PlayerReference to the
 * player of the ControllerHolder, reached through FocusButtonAction and then BindButtonAction.
 */
package jp.co.ixnerex.toaster.video.widget;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import scala.runtime.BoxedUnit;

public final class AttachPlayerAction extends h6.l_2 implements Serializable {

    private final FocusButtonAction owner;

    public AttachPlayerAction(FocusButtonAction fba) {
        this.owner = fba;
    }

    @Override
    public final Object apply_2(Object v1) {
        attachPlayer((MediaImageButton)v1);
        return BoxedUnit.UNIT;
    }

    public final void attachPlayer(MediaImageButton b) {
        // The player is wrapped in a WeakReference, so the reference the button holds does not by
        // itself keep the player reachable.
        PlayerReference reference = new PlayerReference(new WeakReference<>(this.owner.getOwner().mediaControl.mPlayer().get()));
        b.playerReference = reference;
    }
}
