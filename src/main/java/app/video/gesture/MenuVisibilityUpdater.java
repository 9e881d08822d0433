/*
 * Per-entry action of ScaleHelper.updateMenu. For each pair of menu item id and scale type, it
 * looks the item up in the menu and, if found, applies a MenuItemVisibility carrying that scale
 * type. It also holds the host and the scale type that was current when updateMenu ran;
 * MenuItemVisibility reads both back.
 */
package app.video.gesture;

import android.view.Menu;

import h6.l_2;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

import scala.Option$;
import scala.Tuple2;
import scala.MatchError;

public final class MenuVisibilityUpdater extends l_2 implements Serializable {
    private final GestureVideoView host;
    /**
     * Public so that MenuItemVisibility can compare each item's scale type against it.
     */
    public final ScaleHost.ScaleType scaleType;

    public void updateMenuItem(Tuple2<Object, ScaleHost.ScaleType> entry) {
        // A null entry throws MatchError; NonNullFilter removes such entries before they reach
        // this method.
        if (entry == null) {
            throw new MatchError(entry);
        }
        int actionId = entry._1$mcI$sp();
        ScaleHost.ScaleType newScaleType = entry._2();
        // Option.apply turns a null from findItem into None, so ids missing from this menu are
        // skipped.
        Option$.MODULE$.apply(this.menu.findItem(actionId)).foreach(new MenuItemVisibility(this, newScaleType));
    }

    @Override
    public final Object apply_2(Object entry) {
        this.updateMenuItem((Tuple2) entry);
        return BoxedUnit.UNIT;
    }

    private final Menu menu;

    public MenuVisibilityUpdater(GestureVideoView host, ScaleHost.ScaleType scaleType, Menu menu) {
        super();
        this.host = host;
        this.scaleType = scaleType;
        this.menu = menu;
    }

    public GestureVideoView getHost() {
        return host;
    }
}
