/*
 * Function object that hides the ActionBar it receives and returns Scala's unit.
 * PlayerKeyDelegate.hideControls passes it to foreach, so the bar hides together with the media
 * controller.
 */
package app.videoplayer;

import android.app.ActionBar;

import java.io.Serializable;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

public final class ActionBarHider extends AbstractFunction1 implements Serializable {

    public ActionBarHider(ActionBarPlayer.MediaControllerHost host) {
    }

    @Override
    public final Object apply(Object actionBar) {
        hideBar((ActionBar) actionBar);
        return BoxedUnit.UNIT;
    }

    public final void hideBar(ActionBar actionBar) {
        actionBar.hide();
    }
}
