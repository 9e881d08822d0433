/*
 * Extends the AppCompat drawer toggle so the action bar title follows the drawer. Opening shows
 * the drawer title and closing shows the content title, and each change also rebuilds the options
 * menu. Both titles come from the activity's own title, so they read the same. typicalInit wires
 * the toggle to the drawer and turns on the home button. The $default methods supply typicalInit's
 * default arguments: no shadow, Gravity.START.
 */
package app.ui.support;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActivityDrawerToggle
  extends ActionBarDrawerToggle
{
  private final AppCompatActivity host;
  
  private final DrawerLayout layout;
  
  public AppCompatActivity activity() {
    return host;
  }

  public DrawerLayout drawerLayout() {
    return layout;
  }

  public CharSequence getContentTitle() {
    return activity().getTitle();
  }

  public CharSequence getDrawerTitle() {
    return activity().getTitle();
  }

  @Override
  public void onDrawerClosed (View drawerView) {
    super.onDrawerClosed(drawerView);
    activity().getSupportActionBar().setTitle(getContentTitle());
    // The options menu is prepared again, so any item that depends on the drawer state is redrawn.
    activity().supportInvalidateOptionsMenu();
  }

  @Override
  public void onDrawerOpened (View drawerView) {
    super.onDrawerOpened(drawerView);
    activity().getSupportActionBar().setTitle(getDrawerTitle());
    activity().supportInvalidateOptionsMenu();
  }

  // A zero resource skips the drawer layout call.
  public void typicalInit (int shadowResource, int shadowGravity) {
    // Registering the toggle routes drawer open and close events to the two overrides above;
    // without it the title never changes.
    drawerLayout().setDrawerListener(this);
    if (shadowResource != 0)
      drawerLayout().setDrawerShadow(shadowResource, shadowGravity);
    activity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    activity().getSupportActionBar().setHomeButtonEnabled(true);
  }

  public int typicalInit$default$1() { return 0; }
  public int typicalInit$default$2() { return Gravity.START; }

  /**
   * Sets the title from the drawer's current state at the given edge without waiting for an open
   * or close event. With the default Gravity.START it checks the start drawer.
   */
  public void updateActionBarTitle (int gravity) {
    CharSequence cs = (drawerLayout().isDrawerOpen(gravity)) ?
      getDrawerTitle() :
      getContentTitle();
    activity().getSupportActionBar().setTitle(cs);
  }

  public int updateActionBarTitle$default$1() { return Gravity.START; }

  /**
   * host and layout keep the same activity and drawer handed to the super constructor, for the
   * title and listener code above.
   */
  public ActivityDrawerToggle(AppCompatActivity activity, DrawerLayout drawer, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
    super(activity, drawer, openDrawerContentDescRes, closeDrawerContentDescRes);
    host = activity;
    layout = drawer;
  }
}
