/*
 * Scala zero-argument function that does nothing: apply calls run, which calls the empty
 * apply$mcV$sp, then returns BoxedUnit.UNIT.
 */
package app.dialog2;

import java.io.Serializable;

import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

public final class NoOpAction extends AbstractFunction0<Object> implements Serializable {
  @Override
  public final Object apply () {
    run();
    return BoxedUnit.UNIT;
  }

  public final void run() { apply$mcV$sp(); }

  public NoOpAction () {
    super();
  }

  @Override
  public void apply$mcV$sp () {}
}
