/*
 * For one SceneLayer, this gets an Option of MoviePresenter from the d4 chain with a
 * MoviePresenter ClassTag. If one is present, it goes to an ObserverNotifier, which applies the
 * stored owner's intent. apply_2 is the untyped entry point and casts its argument to SceneLayer.
 */
package app.vr.view;

import app.menu.MoviePresenter;
import app.menu.SceneLayer;
import app.evvivel.MoviePlayerData;

import h6.l_2;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

import scala.Option;
import scala.reflect.ClassTag$;

public final class ObserverBinder extends l_2 implements Serializable {
    public final MoviePlayerData owner;

    public final void apply(SceneLayer scenelayer) {
        Option<MoviePresenter> presenter = d4.d_2.MODULE$.a(scenelayer).a(ClassTag$.MODULE$.apply(MoviePresenter.class), d4.b_2.MODULE$.a());
        presenter.foreach(new ObserverNotifier(this));
    }

    @Override
    public final Object apply_2(Object v1) {
        apply((SceneLayer) v1);
        return BoxedUnit.UNIT;
    }

    public ObserverBinder(VrViewController2 outer, MoviePlayerData owner) {
        this.owner = owner;
    }
}
