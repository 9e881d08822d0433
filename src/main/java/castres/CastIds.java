package castres;

import jp.co.ixnerex.toaster.R;

/** View and menu ids of the Cast parts. */
public final class CastIds {
    public static final int mediaRouteMenuItem = R.id.media_route_menu_item;

    private CastIds() {
    }
}
