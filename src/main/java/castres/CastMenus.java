package castres;

import jp.co.ixnerex.toaster.R;

/** The cast menu (the media route button item); app.cast2.MenuIds names the same menu. */
public final class CastMenus {
    public static final int castMenu = R.menu.menu_main;

    private CastMenus() {
    }
}
