package util.result;

import core.Mapper;

/**
 * Result of a computation that either returned a value (represented by its subclass {@code Success}) or threw an exception
 * (represented by a subclass {@code Failure}).
 *
 * @param <T> a type of value that is returned as a result of computation if it succeeds
 */
public abstract class Try<T> {
  /**
   * Returns true if this {@code Try} is an instance of {@code Success}, false otherwise.
   *
   * @return true if this {@code Try} succeeded, false otherwise
   */
  public abstract boolean isSuccess();
  
  /**
   * Gets value of this {@code Try} if its computation succeeded.
   *
   * @return value of this {@code Try} if {@code this} is {@code Success} instance
   */
  public abstract T get();
  
  /**
   * Convenience method for getting value or evaluating a default.
   *
   * @param action a high-order function whose apply() method is called if this {@code Try} did not succeed.
   * @param <U>    a type of the required value
   * @return value of this {@code Try} if it is a {@code Success} instance, {@code action.apply()} otherwise
   */
  @SuppressWarnings("unchecked")
  public <U> U getOrElse(final core.VoidAction<U> action) {
    // The action runs only when this Try did not succeed, so it may be costly. The cast to U is
    // unchecked: no error arises here, and a type mismatch shows up only where the caller uses the
    // result.
    return isSuccess() ? (U) get() : action.apply();
  }
  
  /**
   * Maps current value of {@code Try}.
   *
   * @param function a high-order function that transforms value returned by this {@code Try} to a value of desired type
   * @param <U>      a target type the value of this {@code Try} will be mapped to
   * @return a {@code Try} holding the mapped value, or a {@code Failure}
   */
  public abstract <U> Try<U> map(final Mapper<T, U> function);
}
