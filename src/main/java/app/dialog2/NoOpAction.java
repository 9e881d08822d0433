package app.dialog2;

import java.io.Serializable;

/**
 * Callback that does nothing. It is the default for the no-argument fragment constructor.
 */
public final class NoOpAction extends h6.c_2 implements Serializable {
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
