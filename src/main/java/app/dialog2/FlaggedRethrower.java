/*
 * Scala function that sets a View to VISIBLE when flag is true or to GONE when false; handle
 * rethrows its argument without declaring it.
 */
package app.dialog2;

import java.io.Serializable;

import scala.runtime.BoxedUnit;

public final class FlaggedRethrower extends scala.runtime.AbstractFunction1 implements Serializable {
  private final boolean flag;

  @Override
  public final Object apply (final Object v1) {
    ((android.view.View) v1).setVisibility(flag ? android.view.View.VISIBLE : android.view.View.GONE);
    return BoxedUnit.UNIT;
  }

  public final void handle (final scala.runtime.Nothing$ t) {
    try {
      throw t;
    } catch (final Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows the throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow (final Throwable thrown) throws T {
    // Erasure removes the cast to T, so the original throwable leaves unchanged and unwrapped.
    throw (T) thrown;
  }

  public FlaggedRethrower (final boolean flag) {
    super();

    this.flag = flag;
  }
}
