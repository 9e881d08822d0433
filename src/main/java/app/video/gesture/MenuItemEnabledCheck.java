package app.video.gesture;

import android.view.MenuItem;

import h6.l_2;
import h6.x_2;

import java.io.Serializable;

import q5.a1_2;

public final class MenuItemEnabledCheck extends l_2 implements Serializable {
    private final MenuItem item;

    public final boolean isItemEnabled(GestureVideoView host) {
        // Checks this item's id against the host's event stream. The result must be an a1_2, or
        // the cast throws.
        return ((a1_2) host.getEventStream().lift().apply_2(x_2.f(this.item.getItemId()))).q();
    }

    @Override
    public final Object apply_2(Object host) {
        return x_2.a(this.isItemEnabled((GestureVideoView) host));
    }

    public MenuItemEnabledCheck(GestureVideoView.MenuHost menuHost, MenuItem item) {
        super();
        this.item = item;
    }
}
