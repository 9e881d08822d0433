/*
 * A function object for Option.foreach that calls stop on each MediaPlayer2 it receives. stopAll
 * uses it, and the controller argument is not kept.
 */
package app.ui;

import h6.l_2;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

import jp.dalrezo.sdk.player.MediaPlayer2;

public final class StopAction extends l_2 implements Serializable {

    public StopAction(PlayerController controller) {
    }

    @Override
    public final Object apply_2(Object o) {
        apply((MediaPlayer2) o);
        return BoxedUnit.UNIT;
    }

    public final void apply(MediaPlayer2 v1) {
        v1.stop();
    }
}
