/*
 * Handles the options menu for a MenuHost activity. Both entry points call getActionState, which
 * returns an Option whose value is used as a GestureVideoView. onCreateOptionsMenu lets that view
 * prepare the menu and then defers to the host's onPrepareMenu. onOptionsItemSelected consumes an
 * item whose id the view's event stream is defined at, and otherwise hands it to the host.
 */
package app.video.gesture;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import jp.co.ixnerex.drm.android.video.ComponentOwner;

import scala.Option;
import scala.reflect.ClassTag$;

import video.HwVideoActivity;

public abstract class MenuHelper {
    public static void attach(GestureVideoView.MenuHost host) {}
    public static boolean onOptionsItemSelected(GestureVideoView.MenuHost host, MenuItem item) {
        Option actionState = getActionState(host);
        // exists is false for None, so when no view is present the host handles every item.
        boolean shouldInvalidate = actionState.exists(new MenuItemEnabledCheck(host, item));
        if (shouldInvalidate) {
            // The host must also be an HwVideoActivity and an Activity. The menu is invalidated
            // only when usesCustomLayout is true, but the item counts as handled either way.
            if (((HwVideoActivity) host).usesCustomLayout()) {
                ((Activity) host).invalidateOptionsMenu();
            }

            return true;
        } else {
            return host.onMenuItemSelected(item);
        }
    };
    public static boolean onCreateOptionsMenu(GestureVideoView.MenuHost host, Menu menu) {
        // foreach does nothing on None, and the host's onPrepareMenu result is returned in every
        // case.
        getActionState(host).foreach(new MenuPrepare(host, menu));
        return host.onPrepareMenu(menu);
    }

    /**
     * The host must implement ComponentOwner, or this cast throws.
     */
    private static Option getActionState(GestureVideoView.MenuHost host) {
        return d4.d_2.MODULE$
                .a(((ComponentOwner) host).getComponents())
                .a(ClassTag$.MODULE$.apply(GestureVideoView.class), d4.b_2.MODULE$.a());
    }
}
