/*
 * Zero-argument function bound to the Play button; running it calls VrController.pauseVideos,
 * which calls play on the player, hides the Play button and shows Stop in its place.
 */
package app.ui;

import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class PauseAction extends AbstractFunction0 implements Serializable {
    private final ButtonDispatcher dispatcher;

    public PauseAction(ButtonDispatcher dispatcher) {
        super();
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object apply() {
        this.apply$mcV$sp();
        return BoxedUnit.UNIT;
    }

    @Override
    public void apply$mcV$sp() {
        this.dispatcher.getController().pauseVideos();
    }
}
