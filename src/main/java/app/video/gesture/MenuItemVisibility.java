/*
 * Sets one menu item's visibility. The item is shown only in fullscreen and only when the scale
 * type it selects differs from the scale type the updater captured; otherwise it is hidden.
 */
package app.video.gesture;

import android.view.MenuItem;

import h6.l_2;

import java.io.Serializable;

public final class MenuItemVisibility extends l_2<MenuItem, MenuItem> implements Serializable {
    private final MenuVisibilityUpdater updater;
    private final ScaleHost.ScaleType scaleType;

    @Override
    public final MenuItem apply_2(MenuItem item) {
        GestureVideoView host = this.updater.getHost();
        boolean newVisibility;
        // In fullscreen with FitScale current, the fit item is hidden, the fill item is shown, and
        // the switch item is shown because it maps to FillScale. Outside fullscreen every item is
        // hidden.
        if (host.isFullscreen()) {
            ScaleHost.ScaleType itemScaleType = this.scaleType;
            ScaleHost.ScaleType hostScaleType = updater.scaleType;
            // An item with a null type is shown only if the current type is non-null.
            newVisibility = itemScaleType == null ? hostScaleType != null :
                    !itemScaleType.equals(hostScaleType);
        } else {
            newVisibility = false;
        }
        // setVisible returns the item itself, so the function returns its input.
        return item.setVisible(newVisibility);
    }

    public MenuItemVisibility(MenuVisibilityUpdater updater, ScaleHost.ScaleType scaleType) {
        super();
        this.updater = updater;
        this.scaleType = scaleType;
    }
}
