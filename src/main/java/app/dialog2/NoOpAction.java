package app.dialog2;

import java.io.Serializable;

import scala.runtime.AbstractFunction0;

/**
 * Callback that does nothing. It is the default for the no-argument fragment constructor.
 */
public final class NoOpAction extends AbstractFunction0<Object> implements Serializable {
  @Override
  public final Object apply () {
    run();
    return h6.w_2.b;
  }

  public final void run() { apply$mcV$sp(); }

  public NoOpAction () {
    super();
  }

  @Override
  public void apply$mcV$sp () {}
}
