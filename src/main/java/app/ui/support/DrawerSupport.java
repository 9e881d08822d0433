/*
 * Keeps an optional drawer toggle in step with activity events; when drawerToggle is None, each
 * callback reduces to the superclass call.
 */
package app.ui.support;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

// Static bodies of the drawer activity trait: each callback runs the activity's
// own super implementation and then forwards to the drawer toggle, if any.
public abstract class DrawerSupport
{
  public static  void initDrawer (DrawerActivity $this) {}
  
  public static  boolean checkDrawerOpen (DrawerActivity $this, Fragment content) {
    return $this.isDrawerOpen();
  }
  
  public static  void onConfigurationChanged (DrawerActivity $this, Configuration config) {
    $this.jp$co$ixnerex$toolbox$scala$support$v7$app$ActionBarActivity_withDrawerToggle$$super$onConfigurationChanged(config);
    $this.drawerToggle().foreach(new ConfigurationFunction($this, config));
  }
  
  public static  boolean onOptionsItemSelected (DrawerActivity $this, MenuItem item) {
    // The toggle sees the item first. exists is false on None, and || short-circuits. So if the
    // toggle returns true, the result is true and super is never called; super runs only when
    // there is no toggle or the toggle declined.
    return ($this.drawerToggle().exists(new OptionsItemFunction($this, item)) || $this.jp$co$ixnerex$toolbox$scala$support$v7$app$ActionBarActivity_withDrawerToggle$$super$onOptionsItemSelected(item));
  }
  
  public static  void onPostCreate (DrawerActivity $this, Bundle state) {
    $this.jp$co$ixnerex$toolbox$scala$support$v7$app$ActionBarActivity_withDrawerToggle$$super$onPostCreate(state);
    // The sync runs after the superclass post-create step, so the toggle's indicator matches the
    // drawer state as restored by then.
    $this.drawerToggle().foreach(new SyncStateFunction($this));
  }
}
