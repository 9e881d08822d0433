/*
 * Wraps a configuration as a Scala function so DrawerSupport can pass it to Option.foreach;
 * applying it to a drawer toggle forwards the configuration change to that toggle and returns
 * Unit.
 */
package app.ui.support;

import android.content.res.Configuration;

import androidx.appcompat.app.ActionBarDrawerToggle;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class ConfigurationFunction extends AbstractFunction1<ActionBarDrawerToggle, BoxedUnit> implements Serializable
{
  private final Configuration configuration;
  
  @Override
  public final BoxedUnit apply (ActionBarDrawerToggle toggle)
  {
    this.notifyConfigurationChanged(toggle);
    return BoxedUnit.UNIT;
  }
  
  public final void notifyConfigurationChanged(ActionBarDrawerToggle toggle) {
    toggle.onConfigurationChanged(configuration);
  }
  
  public ConfigurationFunction(DrawerActivity host, Configuration configuration) {
    super();
    this.configuration = configuration;
  }
}
