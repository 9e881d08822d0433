/*
 * Holds the value of a computation that succeeded and exposes it as a one-element product, with
 * hashing, iteration and toString going through ProductSupport. map defers the mapper into a thunk
 * that TryFactory.of runs, so a non-fatal exception from the mapper yields a Failure instead of
 * escaping.
 */
package util.result;

import collection.ElementIterator;

import core.Mapper;
import core.ProductInit;
import core.ProductLike;

import java.io.Serializable;

import runtime.Futures;
import runtime.ProductSupport;

@SuppressWarnings("unchecked")
public final class Success<T> extends Try<T> implements ProductLike, Serializable {
  private final T value;
  
  @Override
public T get() {
    return getValue();
  }
  
  @Override
public boolean equals(final Object that) {
    if (this == that) {
      return true;
    }
    // Two nulls match through the identity check, and a null value never matches a non-null one;
    // numbers and characters are compared through Futures helpers.
    if (that instanceof Success<?>) {
      Success<?> other = (Success<?>) that;
      Object thisValue = getValue();
      Object thatValue = other.getValue();
      boolean same;
      if (thisValue == thatValue) {
        same = true;
      } else if (thisValue == null) {
        same = false;
      } else if (thisValue instanceof Number) {
        same = Futures.equalsNumber((Number) thisValue, thatValue);
      } else if (thisValue instanceof Character) {
        same = Futures.equalsChar((Character) thisValue, thatValue);
      } else {
        same = thisValue.equals(thatValue);
      }
      
      if (same) {
        return true;
      }
    }
    
    return false;
  }
  
  @Override
public int hashCode() {
    return ProductSupport.MODULE$.hashCodeOf(this);
  }
  
  @Override
public boolean isSuccess() {
    return true;
  }
  
  @Override
public <U> Try<U> map(final Mapper<T, U> function) {
    // Wraps the mapper so that it runs inside TryFactory.of, which catches what it throws.
    class MappedValue extends runtime.AbstractThunk<U> implements Serializable {
      private final Mapper mapper = function;
      
      @Override
      public final U apply() {
        return (U) mapper.applyTo(Success.this.getValue());
      }
    }
    return TryFactory.MODULE$.of(new MappedValue());
  }
  
  public T getValue() {
    return value;
  }
  
  @Override
public int productArity() {
    return 1;
  }
  
  @Override
public Object productElement(final int index) {
    // Only index 0 reaches the return; any other index throws IndexOutOfBoundsException with the
    // index as its text.
    switch (index) {
      default: {
        throw new IndexOutOfBoundsException(Futures.boxInt(index).toString());
      }
      case 0: 
    }
    return getValue();
  }
  
  @Override
public ElementIterator<Object> productIterator() {
    return ProductSupport.MODULE$.iteratorOf(this);
  }
  
  @Override
public String productPrefix() {
    return "Success";
  }
  
  @Override
public String toString() {
    return ProductSupport.MODULE$.toStringOf(this);
  }
  
  public Success(final T value) {
    this.value = value;
    ProductInit.init(this);
  }
}
