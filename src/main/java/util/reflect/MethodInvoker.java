/*
 * Calls a named method on a fixed target by reflection, looking it up on first use and caching it;
 * checked reflection exceptions become RuntimeException.
 */
package util.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MethodInvoker<T> {
  public final Object target;
  public final String methodName;
  public final Class<?>[] parameterTypes;

  public Method cachedMethod;

  // Yields the erased element type of the varargs array.
  public final Class<T> componentType (final T... values) {
    return (Class<T>) values.getClass().getComponentType();
  }

  public final Class<T> returnType;

  public T invoke(final Object... args) {
    T result;

    try {
      // Exceptions thrown by the called method arrive wrapped twice, first in
      // InvocationTargetException and then in RuntimeException.
      result = returnType.cast(resolveMethod().invoke(target, args));
    } catch (final IllegalArgumentException e) {
      throw new RuntimeException(e);
    } catch (final IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (final InvocationTargetException e) {
      throw new RuntimeException(e);
    }

    return result;
  }

  public Method resolveMethod() {
    if (cachedMethod == null)
      try {
        // getMethod sees only public methods, inherited ones included, matching parameter types
        // exactly; on failure cachedMethod stays null and the next call retries.
        cachedMethod = target.getClass().getMethod(methodName, parameterTypes);
      } catch (final SecurityException e) {
        throw new RuntimeException(e);
      } catch (final NoSuchMethodException e) {
        throw new RuntimeException(e);
      }

    return cachedMethod;
  }

  public MethodInvoker (final Object target, final String methodName, final Class<?>... parameterTypes) {
    super();

    this.target = target;
    this.methodName = methodName;
    this.parameterTypes = parameterTypes;
    // Called with no arguments in generic code, the varargs array is created as T's erasure,
    // Object[], so returnType is Object.class and the cast in invoke accepts any result.
    this.returnType = componentType();
  }
}
