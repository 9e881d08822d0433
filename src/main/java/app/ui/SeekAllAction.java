/*
 * Function given to Option.foreach over the controller's player: for that player it walks every
 * progress listener in the controller's bars, handing each a SeekEachAction that carries seekTime,
 * and returns Scala's unit.
 */
package app.ui;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;
import jp.dalrezo.sdk.player.MediaPlayer2;

import java.io.Serializable;

public final class SeekAllAction extends AbstractFunction1 implements Serializable {
    /**
     * Read by SeekEachAction through its seekAll reference each time it runs.
     */
    public final long seekTime;
    private final VideoController controller;

    public SeekAllAction(final VideoController controller, final long seekTime) {
        super();
        this.controller = controller;
        this.seekTime = seekTime;
    }

    @Override
    public final Object apply(final Object o) {
        apply((MediaPlayer2) o);
        return BoxedUnit.UNIT;
    }

    public final void apply(final MediaPlayer2 player) {
        this.controller.getBars().foreach(new SeekEachAction(this, player));
    }
}
