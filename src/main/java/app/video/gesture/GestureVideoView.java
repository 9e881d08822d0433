/*
 * Joins ScaleHost and GestureHost into the view contract the helpers in this package work against:
 * fullscreen state, two scale type getters, gesture setup, menu preparation and scale toggling.
 */
package app.video.gesture;

import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;

import scala.runtime.BoxedUnit;

import scala.PartialFunction;

public interface GestureVideoView extends ScaleHost, GestureHost {
    boolean isFullscreen();

    void setGesturesEnabled(boolean enabled);

    void setScaleType(ScaleType scaleType);
    /**
     * ScaleHelper.getScaleTypeOf reads this getter, while the toggle and menu code read
     * getScaleType.
     */
    ScaleType getScaleTypeValue();
    @Override
    ScaleType getScaleType();
    void setGestureListener(GestureDetector.SimpleOnGestureListener listener);

    void prepareMenu(Menu menu);
    void toggleScale();
    /**
     * MenuItemEnabledCheck queries this partial function by menu item id.
     */
    PartialFunction<Object, BoxedUnit> getEventStream();

    public interface MenuHost {
        boolean onMenuItemSelected(MenuItem item);
        boolean onPrepareMenu(Menu menu);
    }
}
