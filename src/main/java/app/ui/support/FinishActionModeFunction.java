/*
 * Scala function that finishActionMode passes to Option.foreach; applied to a stored action mode,
 * it calls finish on it and returns Unit.
 */
package app.ui.support;

import androidx.appcompat.view.ActionMode;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class FinishActionModeFunction extends AbstractFunction1<ActionMode, BoxedUnit> implements Serializable
{
  @Override
  public final BoxedUnit apply (ActionMode mode)
  {
    this.finish(mode);
    return BoxedUnit.UNIT;
  }
  
  public final void finish(ActionMode mode) {
    mode.finish();
  }
  
  public FinishActionModeFunction(ActionModeActivity host) {
    super();
  }
}
