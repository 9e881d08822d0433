/*
 * Scala function over menu resource ids that OptionsMenuSupport applies to each entry in a
 * fragment's item list. Each id is inflated into the captured menu with the captured inflater. The
 * boxed apply unboxes the id and goes through the int-specialized apply$mcVI$sp, so both entry
 * points inflate the same way.
 */
package app.ui.support;

import android.view.Menu;
import android.view.MenuInflater;

import scala.runtime.AbstractFunction1$mcVI$sp;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;
import scala.runtime.AbstractFunction1;

import java.io.Serializable;

public final class MenuInflateFunction
  extends AbstractFunction1<Object, Object>
  implements Serializable
{
  private final Menu menu;
  
  private final MenuInflater inflater;
  
  @Override
  public final BoxedUnit apply (Object v1) {
    inflateMenu(BoxesRunTime.unboxToInt(v1));
    return BoxedUnit.UNIT;
  }
  
  @Override
  public void apply$mcVI$sp (int v1) {
    inflater.inflate(v1, menu);
  }
  
  public final void inflateMenu (int v1) {
    apply$mcVI$sp(v1);
  }
  
  public MenuInflateFunction(OptionsMenuFragment fragment, Menu menu, MenuInflater inflater) {
    super();
    this.menu = menu;
    this.inflater = inflater;
  }
}
