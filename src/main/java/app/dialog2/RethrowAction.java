package app.dialog2;

import java.io.Serializable;

import scala.runtime.BoxesRunTime;

public final class RethrowAction extends scala.runtime.AbstractFunction1 implements Serializable {
  @Override
  public final Object apply (final Object v1) {
    return BoxesRunTime.boxToBoolean(((android.view.View) v1).requestFocus());
  }

  /**
   * Always throws its argument unchanged, so apply never produces a boolean to pass to BoxesRunTime.boxToBoolean.
   */
  public final boolean handle (final scala.runtime.Nothing$ t) {
    try {
      throw t;
    } catch (final Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows the throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow (final Throwable thrown) throws T {
    throw (T) thrown;
  }

  public RethrowAction () {
    super();
  }
}
