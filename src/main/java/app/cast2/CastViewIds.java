/*
 * Resource ids for the media route menu item and the overlay view.
 */
package app.cast2;

import jp.co.ixnerex.toaster.R;

public final class CastViewIds {
    public static final int mediaRouteButtonId = R.id.media_route_menu_item;
    public static final int overlayId = R.id.tablet_landing;
}
