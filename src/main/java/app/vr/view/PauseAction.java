/*
 * Pauses one player view: it first copies each listener's position into the owning controller,
 * then pauses the view and closes the loading dialog.
 */
package app.vr.view;

import app.ui.PlayerController;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class PauseAction extends AbstractFunction1 implements Serializable {

    @Override
    public final Object apply(Object item) {
        this.apply((PlayerController) item);
        return BoxedUnit.UNIT;
    }


    private final PauseTask task;

    public final void apply(PlayerController p) {
        // Positions are saved before pause(); with several listeners, each one overwrites the
        // stored value in turn.
        p.getListeners().foreach(new SavePositionAction(this));
        p.pause();
        this.task.getController().dismissDialog();
    }

    public PauseTask getOwner() {
        return this.task;
    }

    public PauseAction(PauseTask task) {
        this.task = task;
    }
}
