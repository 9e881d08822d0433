/*
 * Runs for the view found by MenuHelper.onCreateOptionsMenu. It calls that view's prepareMenu with
 * the menu captured at construction and returns Unit.
 */
package app.video.gesture;

import android.view.Menu;

import h6.l_2;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class MenuPrepare extends l_2 implements Serializable {
    private final Menu menu;

    public final void prepareMenuItems(GestureVideoView host) {
        host.prepareMenu(this.menu);
    }

    @Override
    public final Object apply_2(Object host) {
        // The argument must be a GestureVideoView, or this cast throws.
        this.prepareMenuItems((GestureVideoView) host);
        return BoxedUnit.UNIT;
    }

    public MenuPrepare(GestureVideoView.MenuHost menuHost, Menu menu) {
        super();
        this.menu = menu;
    }
}
