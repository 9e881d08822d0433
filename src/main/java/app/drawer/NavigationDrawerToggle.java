/*
 * Drawer toggle for the controller's drawer layout, built lazily by
 * DrawerPagerController.getDrawerToggle. Its content title is the page title of the pager's
 * current item. Opening or closing the drawer moves focus between the drawer and the pager, and
 * opening also ends any action mode.
 */
package app.drawer;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.R;

import app.ui.support.ActivityDrawerToggle;

public final class NavigationDrawerToggle extends ActivityDrawerToggle {
    private final DrawerPagerController controller;

    public NavigationDrawerToggle(DrawerPagerController controller) {
        super(( AppCompatActivity ) controller.activity, controller.getDrawerLayout(), R.drawable.drawer_indicator, R.string.drawer_open, R.string.drawer_close);
        this.controller = controller;

        typicalInit(R.drawable.home_icon, typicalInit$default$2());
    }

    @Override
    public CharSequence getContentTitle() {
        // The title comes from the pager's adapter for the current position, so it follows
        // whichever page is showing.
        return controller.getViewPager().getAdapter().getPageTitle(controller.getViewPager().getCurrentItem());
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);

        controller.getViewPager().requestFocus();
    }

    @Override
    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);

        controller.closeActionMode();

        view.requestFocus();
    }
}
