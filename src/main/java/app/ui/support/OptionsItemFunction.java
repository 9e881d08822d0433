/*
 * Predicate for Option.exists in DrawerSupport: hands the captured menu item to a drawer toggle
 * and boxes the toggle's answer, where true means the toggle handled the item.
 */
package app.ui.support;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

public final class OptionsItemFunction extends AbstractFunction1<ActionBarDrawerToggle, Object> implements Serializable
{
  private final MenuItem item;
  
  @Override
  public final Object apply (ActionBarDrawerToggle toggle)
  {
    return BoxesRunTime.boxToBoolean(dispatchOptionsItem(toggle));
  }
  
  public final boolean dispatchOptionsItem(ActionBarDrawerToggle toggle) {
    return toggle.onOptionsItemSelected(item);
  }
  
  public OptionsItemFunction(DrawerActivity host, MenuItem item) {
    super();
    this.item = item;
  }
}
