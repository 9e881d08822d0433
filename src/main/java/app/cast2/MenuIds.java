/*
 * The menu resource that CastHelper inflates into the options menu.
 */
package app.cast2;

import jp.co.ixnerex.toaster.R;

public final class MenuIds {
    public static final int castMenuId = R.menu.menu_main;
}
