/*
 * Declares what DrawerSupport needs from a drawer activity: superclass hooks for configuration
 * change, post-create and option item selection, an optional drawer toggle and an open-state
 * query. It extends FragmentOverlay, so the activity can also report whether it covers a fragment.
 */
package app.ui.support;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;

import scala.Option;

public abstract interface DrawerActivity extends FragmentOverlay
{
  void jp$co$ixnerex$toolbox$scala$support$v7$app$ActionBarActivity_withDrawerToggle$$super$onConfigurationChanged(Configuration paramConfiguration);
  
  void jp$co$ixnerex$toolbox$scala$support$v7$app$ActionBarActivity_withDrawerToggle$$super$onPostCreate(Bundle paramBundle);
  
  boolean jp$co$ixnerex$toolbox$scala$support$v7$app$ActionBarActivity_withDrawerToggle$$super$onOptionsItemSelected(MenuItem paramMenuItemBase);
  
  Option<ActionBarDrawerToggle> drawerToggle();
  
  boolean isDrawerOpen();
}
