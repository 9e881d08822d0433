/*
 * Scala function used by DrawerSupport's post-create step with Option.foreach: applied to a drawer
 * toggle, it calls syncState and returns Unit.
 */
package app.ui.support;

import androidx.appcompat.app.ActionBarDrawerToggle;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class SyncStateFunction extends AbstractFunction1<ActionBarDrawerToggle, BoxedUnit> implements Serializable
{
  @Override
  public final BoxedUnit apply (ActionBarDrawerToggle toggle)
  {
    this.dispatchSyncState(toggle);
    return BoxedUnit.UNIT;
  }
  
  public final void dispatchSyncState(ActionBarDrawerToggle toggle) {
    toggle.syncState();
  }
  
  public SyncStateFunction(DrawerActivity host) {
    super();
  }
}
