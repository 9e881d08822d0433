/*
 * No-argument action that pauses every player view of its controller through PauseAction.
 * runIfPlaying calls apply$mcV$sp directly, while apply goes through applyVoid to the same place
 * and returns unit.
 */
package app.vr.view;

import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class PauseTask extends AbstractFunction0 implements Serializable {


    private final DefaultViewController owner;

    public DefaultViewController getController() {
        return this.owner;
    }

    @Override
    public void apply$mcV$sp() {
        this.owner.getMovieViews().foreach(new PauseAction(this));
    }

    @Override
    public final Object apply() {
        this.applyVoid();
        return BoxedUnit.UNIT;
    }

    public final void applyVoid() {
        this.apply$mcV$sp();
    }

    public PauseTask(DefaultViewController owner) {
        this.owner = owner;
    }
}
