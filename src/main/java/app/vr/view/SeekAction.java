/*
 * Seeks one player view to the position carried by its SeekThread; it is applied to every player
 * view when that thread's run executes on the UI thread.
 */
package app.vr.view;

import app.ui.PlayerController;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class SeekAction extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0L;

    @Override
    public final Object apply(Object item) {
        this.apply((PlayerController) item);
        return BoxedUnit.UNIT;
    }


    private final SeekThread thread;

    public final void apply(PlayerController p) {
        p.seekTo(this.thread.position);
    }

    public SeekAction(SeekThread thread) {
        this.thread = thread;
    }
}
