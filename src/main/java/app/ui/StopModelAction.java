/*
 * Function that ShowAction runs over the values of VrController's models map; each call casts its
 * argument to MovieControllerModel and calls alignToView on that model's MenuButton.
 */
package app.ui;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class StopModelAction extends AbstractFunction1 implements Serializable {
    public StopModelAction(ShowAction action) {
    }

    @Override
    public final Object apply(final Object v1) {
        this.stopModel((VrController.MovieControllerModel)v1);
        return BoxedUnit.UNIT;
    }

    public final void stopModel(VrController.MovieControllerModel model) {
        model.getMovie().alignToView();
    }
}
