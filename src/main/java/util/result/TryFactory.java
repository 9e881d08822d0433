/*
 * Singleton whose static initializer creates the only instance, with the private constructor
 * setting MODULE$. of runs a block and wraps its result in Success, or a non-fatal throwable in
 * Failure.
 */
package util.result;

import control.NonFatalFilter;

import core.DataStream;

public final class TryFactory {
  public static TryFactory MODULE$;
  static {
    new TryFactory();
  }
  
  private TryFactory() {
    MODULE$ = this;
  }
  
  public <T> Try<T> of(final core.VoidAction<T> block) {
    Try<T> result;
    try {
      result = new Success<>(block.apply());
    } catch (final Throwable error) {
      // only non-fatal errors become a Failure, the rest is rethrown
      DataStream matched = NonFatalFilter.MODULE$.extract(error);
      // An empty match means the error is rethrown unchanged.
      if (matched.isEmpty()) {
        throw error;
      }
      result = new Failure<>((Throwable) matched.value());
    }
    return result;
  }
}
