/*
 * Function object that shows the ActionBar it receives and returns Scala's unit.
 * PlayerKeyDelegate.showControls applies it so the bar reappears together with the media
 * controller.
 */
package app.videoplayer;

import android.app.ActionBar;

import java.io.Serializable;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

public final class ActionBarShower extends AbstractFunction1 implements Serializable {

    public ActionBarShower(final ActionBarPlayer.MediaControllerHost host) {
    }

    @Override
    public final Object apply(Object init) {
        showBar((ActionBar) init);
        return BoxedUnit.UNIT;
    }

    public final void showBar(ActionBar init) {
            init.show();
    }
}
