/*
 * Inner object of an m1_2 that stores the outer, a list and two values, which D, s2 and P1 return;
 * M0 and v1 both return the outer. Iteration, indexing and length delegate to r5.w1_2 and y4_2.
 */
package collection.stream;

import r5.l3_2;
import r5.m4_2;
import r5.y4_2;

public final class c1 extends m1_2<Object, Object, b1_2<Object, Object>>.a_2<q5.i2_2<Object, Object>>
        implements m4_2.l_2 {
    private l3_2<Object> g;
    private volatile boolean h;
    private final m1_2 f;
    private final r5.x_2<Object> c;
    private final Object d;
    private final Object e;

    public c1(final m1_2 outer, final r5.x_2 list, final Object first, final Object second) {
        outer.super();
        f = outer;
        c = list;
        d = first;
        e = second;

        // These helpers run only after every field has been assigned.
        r5.w1_2.a(this);
        y4_2.a(this);
    }

    private l3_2 k0() {
        // u() reads volatile h without locking; rechecking it here runs y4_2.d at most once, and
        // if it throws, h stays false so a later u() retries.
        synchronized (this) {
            if (!h) {
                g = y4_2.d(this);
                h = true;
            }
            h6.w_2 unit = h6.w_2.b;
        }
        return g;
    }

    @Override
    public r5.x_2<Object> D() { return c; }

    @Override
    public final String F0() { return r5.w1_2.c(this); }
    @Override
    public r5.o1_2 M0() { return f; }
    @Override
    public Object P1() { return e; }

    @Override
    public Object apply(final Object v1) {
        return apply(h6.x_2.y(v1));
    }

    @Override
    public r5.k2_2<q5.i2_2<Object, Object>> iterator() { return r5.w1_2.b(this); }
    @Override
    public q5.i2_2<Object, Object> apply(final int i) { return y4_2.b(this, i); }
    @Override
    public int length () { return y4_2.c(this); }
    @Override
    public Object s2() { return d; }
    @Override
    public l3_2<Object> u() { return h ? g : k0(); }
    @Override
    public m4_2 v1() { return f; }
}
