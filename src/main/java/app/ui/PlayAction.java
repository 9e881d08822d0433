/*
 * A function object for Option.foreach that pauses a MediaPlayer2 when its state is 1. The
 * controller argument is not kept.
 */
package app.ui;

import h6.l_2;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

import jp.dalrezo.sdk.player.MediaPlayer2;

public final class PlayAction extends l_2 implements Serializable {

    public PlayAction(PlayerController controller) {
    }

    @Override
    public final Object apply_2(Object o) {
        // Adapts the untyped call from foreach and returns BoxedUnit.UNIT as the unit result.
        apply((MediaPlayer2) o);
        return BoxedUnit.UNIT;
    }

    public final void apply(MediaPlayer2 player) {
        // Only state 1 leads to pause22; any other state leaves the player untouched.
        if (player.getState() == 1) {
            player.pause22();
        }
    }
}
