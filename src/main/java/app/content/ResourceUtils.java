/*
 * Runs a function on a resource and then closes it by invoking its public no-argument close()
 * reflectively, so any type with such a method can be used. The Method objects come from two
 * per-class caches behind soft references: one for the normal path and one used only after the
 * block has failed. Checked exceptions from the block or from close() are rethrown unwrapped and
 * undeclared, so callers can catch them by their own type.
 */
package app.content;

import scala.runtime.MethodCache;
import scala.runtime.ScalaRunTime$;

import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import scala.Function1;
import scala.runtime.BoxedUnit;

public final class ResourceUtils {
    public static ResourceUtils MODULE$;
    private static Class[] noArgs = new Class[0];
    /**
     * The garbage collector may clear this reference, so get() can return null; volatile makes
     * each replacement visible to other threads.
     */
    private static volatile SoftReference findCloseMethodCache = new SoftReference(new scala.runtime.EmptyMethodCache());
    private static Class[] noArgsAlt = new Class[0];
    private static volatile SoftReference findCloseMethodFallbackCache = new SoftReference(new scala.runtime.EmptyMethodCache());

    static {
        new ResourceUtils();
    }

    private ResourceUtils() {
        MODULE$ = this;
    }

    // Looks up close() reflectively and caches the result per class
    public static Method findCloseMethod(Class type) throws NoSuchMethodException {
        // A cleared reference is replaced by a new scala.runtime.EmptyMethodCache cache.
        MethodCache cache = (MethodCache) findCloseMethodCache.get();
        if (cache == null) {
            cache = new scala.runtime.EmptyMethodCache();
            findCloseMethodCache = new SoftReference(cache);
        }
        Method cached = cache.find(type);
        if (cached != null) {
            return cached;
        }
        // getMethod also finds an inherited public close and throws NoSuchMethodException when
        // there is none; ensureAccessible marks the Method accessible before it is cached.
        Method method = ScalaRunTime$.MODULE$.ensureAccessible(type.getMethod("close", noArgs));
        // add returns a cache that includes the new entry, and the field is pointed at it so later
        // calls for this class are answered by find.
        findCloseMethodCache = new SoftReference(cache.add(type, method));
        return method;
    }

    /**
     * Same lookup as findCloseMethod but with its own cache, reached only from useResource after
     * the block has thrown.
     */
    public static Method findCloseMethodFallback(Class type) throws NoSuchMethodException {
        MethodCache cache = (MethodCache) findCloseMethodFallbackCache.get();
        if (cache == null) {
            cache = new scala.runtime.EmptyMethodCache();
            findCloseMethodFallbackCache = new SoftReference(cache);
        }
        Method cached = cache.find(type);
        if (cached != null) {
            return cached;
        }
        Method method = ScalaRunTime$.MODULE$.ensureAccessible(type.getMethod("close", noArgsAlt));
        findCloseMethodFallbackCache = new SoftReference(cache.add(type, method));
        return method;
    }

    /**
     * If the block returns, close() runs and any failure it raises is thrown in place of the
     * result. If the block throws, close() is still tried; a non-fatal close failure is dropped
     * and the block's exception is thrown.
     */
    public <A, B> B useResource(A resource, Function1<A, B> block) {
        try {
            boolean applied = false;
            Throwable failure;
            body: {
                B result;
                try {
                    result = block.apply(resource);
                    applied = true;
                } catch (Throwable e) {
                    failure = e;
                    break body;
                }
                try {
                    try {
                        findCloseMethod(resource.getClass()).invoke(resource);
                        return result;
                    } catch (InvocationTargetException e) {
                        // invoke wraps whatever close() throws, so the cause is rethrown to keep
                        // its original type.
                        throw e.getCause();
                    }
                } catch (Throwable e) {
                    failure = e;
                }
            }
            if (!applied) {
                // A non-fatal error while closing must not hide the block's own failure
                try {
                    try {
                        findCloseMethodFallback(resource.getClass()).invoke(resource);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Throwable e) {
                    // A Throwable for which scala.util.control.NonFatal$.b is empty is rethrown instead of the block's
                    // failure. Any other is dropped.
                    if (scala.util.control.NonFatal$.MODULE$.unapply(e).isEmpty()) {
                        throw e;
                    }
                    scala.runtime.BoxedUnit unit = BoxedUnit.UNIT;
                }
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow passes every Throwable through unchanged; its generic cast only spares
            // checked exceptions a throws clause.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
