/*
 * Registers the media player carried by a PlayerStartThread as a listener on one player view; it
 * is applied to each view in turn when that thread's run executes.
 */
package app.vr.view;

import app.ui.PlayerController;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class PlayerStartAction extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0L;

    private final PlayerStartThread thread;

    @Override
    public final Object apply(Object item) {
        this.apply((PlayerController) item);
        return BoxedUnit.UNIT;
    }

    public final void apply(PlayerController p) {
        p.addListener(this.thread.player);
    }

    public PlayerStartAction(PlayerStartThread thread) {
        this.thread = thread;
    }
}
