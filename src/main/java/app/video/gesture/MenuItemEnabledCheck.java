package app.video.gesture;

import android.view.MenuItem;

import h6.l_2;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

import scala.Option;

public final class MenuItemEnabledCheck extends l_2 implements Serializable {
    private final MenuItem item;

    public final boolean isItemEnabled(GestureVideoView host) {
        // Checks this item's id against the host's event stream. The result must be an Option, or
        // the cast throws.
        return ((Option) host.getEventStream().lift().apply(BoxesRunTime.boxToInteger(this.item.getItemId()))).isDefined();
    }

    @Override
    public final Object apply_2(Object host) {
        return BoxesRunTime.boxToBoolean(this.isItemEnabled((GestureVideoView) host));
    }

    public MenuItemEnabledCheck(GestureVideoView.MenuHost menuHost, MenuItem item) {
        super();
        this.item = item;
    }
}
