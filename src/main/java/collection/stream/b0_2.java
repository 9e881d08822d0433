/*
 * Singleton whose c() makes a new a0_2.c_2 per call, whose f() returns the shared a0_2.b_2
 * instance, and whose g() returns the inherited d().
 */
package collection.stream;

import java.io.Serializable;

public final class b0_2 extends t5.k0_2<a0_2>
        implements Serializable
{
    public static b0_2 MODULE$ = null;

    @Override
    public <A> v5.a0_2<A, a0_2<A>> c()
    {
        return new a0_2.c_2<>();
    }

    private b0_2()
    {
        MODULE$ = this;
    }

    public <A> t5.g_2<a0_2<?>, A, a0_2<A>> g()
    {
        return d();
    }

    @Override
    public a0_2<Object> f()
    {
        return a0_2.b_2.MODULE$;
    }

    static
    {
        new b0_2();
    }
}
