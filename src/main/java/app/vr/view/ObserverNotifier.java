/*
 * Receives a MoviePresenter from ObserverBinder and applies to it the intent of the binder's owner
 * MoviePlayerData. apply_2 casts its argument and returns BoxedUnit.UNIT.
 */
package app.vr.view;

import app.menu.MoviePresenter;

import h6.l_2;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class ObserverNotifier extends l_2 implements Serializable {
    private final ObserverBinder binder;

    @Override
    public final Object apply_2(Object v1 ){
        onObserverEvent((MoviePresenter)v1);
        return BoxedUnit.UNIT;
    }

    public final void onObserverEvent(MoviePresenter moviePresenter) {
        moviePresenter.applyIntentPage(this.binder.owner.getIntent());
    }

    public ObserverNotifier(ObserverBinder binder) {
        this.binder = binder;
    }
}
