/*
 * Singleton whose b() returns the shared d0_2.a_2 instance cast to any type arguments, while e()
 * makes a new t5.m_2.a_2 per call.
 */
package collection.stream;

public final class c0_2 extends t5.j0_2<d0_2>
{
    public static c0_2 MODULE$ = null;

    @Override
    public <A, B> d0_2<A, B> b()
    {
        return (d0_2<A, B>) d0_2.a_2.MODULE$;
    }

    public <A, B> t5.g_2<d0_2<?, ?>, q5.i2_2<A, B>, d0_2<A, B>> e()
    {
        return new t5.m_2.a_2<>();
    }

    private c0_2()
    {
        MODULE$ = this;
    }

    static
    {
        new c0_2();
    }
}
