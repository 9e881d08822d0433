/*
 * Per-listener step of SeekAllAction: for one ProgressListener it calls onProgress with the player
 * captured at construction and the seek time read from the parent action when it runs.
 */
package app.ui;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;
import jp.dalrezo.sdk.player.MediaPlayer2;

import java.io.Serializable;

public final class SeekEachAction extends AbstractFunction1 implements Serializable {
    private final SeekAllAction seekAll;
    private final MediaPlayer2 player;
    public SeekEachAction(final SeekAllAction seekAll, final MediaPlayer2 player) {
        super();
        this.seekAll = seekAll;
        this.player = player;
    }

    @Override
    public final Object apply(final Object o) {
        applyTo((ProgressListener) o);
        return BoxedUnit.UNIT;
    }

    public final void applyTo(final ProgressListener listener) {
        listener.onProgress(player, this.seekAll.seekTime);
    }
}
