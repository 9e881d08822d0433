/*
 * Reads one media player's current position and stores it in the controller, reached through
 * PauseAction and PauseTask, for onPrepared to seek to later.
 */
package app.vr.view;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

import jp.dalrezo.sdk.player.MediaPlayer2;

public final class SavePositionAction extends AbstractFunction1 implements Serializable {

    @Override
    public final Object apply(Object item) {
        this.apply((MediaPlayer2) item);
        return BoxedUnit.UNIT;
    }


    private final PauseAction action;

    public final void apply(MediaPlayer2 player) {
        this.action.getOwner().getController().setPosition(player.getPosition());
    }

    public SavePositionAction(PauseAction action) {
        this.action = action;
    }
}
