/*
 * Zero-argument function bound to the Stop button; running it calls VrController.resumeVideos,
 * which pauses the player, shows the Play button and hides Stop.
 */
package app.ui;

import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class ResumeAction extends AbstractFunction0 implements Serializable {
    private final ButtonDispatcher dispatcher;

    public ResumeAction(ButtonDispatcher dispatcher) {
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
        this.dispatcher.getController().resumeVideos();
    }
}
