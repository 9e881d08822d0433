/*
 * Gives the sort menu item a submenu instead of a custom view. Because hasSubMenu is true, the
 * framework calls onPrepareSubMenu when the submenu opens, and that method rebuilds the three sort
 * entries every time.
 */
package jp.co.ixnerex.cencplayerlib.offline.ui;

import android.content.Context;
import android.view.SubMenu;
import android.view.View;

import androidx.core.view.ActionProvider;

import jp.co.ixnerex.cencplayerlib.offline.R;

/** The library's sort button: a submenu of date, title and size (handled by LibraryFragment). */
public class MySortActionProvider extends ActionProvider {
    private final Context context;

    public MySortActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateActionView() {
        // Returning null leaves the item drawn as a plain menu item.
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // Clearing first keeps repeated openings from adding the entries twice.
        subMenu.clear();
        // The order values 0, 1 and 2 put date first, then title, then size.
        subMenu.add(0, R.id.sortDate, 0, context.getString(R.string.sortDateTitle));
        subMenu.add(0, R.id.sortTitle, 1, context.getString(R.string.sortTitleTitle));
        subMenu.add(0, R.id.sortSize, 2, context.getString(R.string.sortSizeTitle));
    }
}
