package q5;

import scala.Predef$;
import scala.collection.mutable.ArrayOps;
import scala.collection.mutable.WrappedArray;

/** scala.Predef$ under its obfuscated name: each called member hands on. */
public final class g1_2 {
    public static final g1_2 MODULE$ = new g1_2();
    private static final Predef$ P = Predef$.MODULE$;

    private g1_2() {
    }

    public String y(String s) { return P.augmentString(s); }
    public <T> WrappedArray<T> k(T[] a) { return P.wrapRefArray(a); }
    public <T> WrappedArray<T> d(Object a) { return P.genericWrapArray(a); }
    public WrappedArray<Object> i(int[] a) { return P.wrapIntArray(a); }
    public WrappedArray<Object> j(long[] a) { return P.wrapLongArray(a); }
    public WrappedArray<Object> h(float[] a) { return P.wrapFloatArray(a); }
    public <T> ArrayOps<T> N(T[] a) { return P.refArrayOps(a); }
    public ArrayOps<Object> I(int[] a) { return P.intArrayOps(a); }
    public scala.collection.immutable.Map$ r() { return P.Map(); }
    public <A> A p(A x) { return P.ArrowAssoc(x); }
    public <A> A u(A x) { return P.any2stringadd(x); }
    public <A> scala.Predef.$less$colon$less<A, A> m() { return P.$conforms(); }
    public int e(int x) { return P.intWrapper(x); }
    public double b(double x) { return P.doubleWrapper(x); }
    public Integer H(int x) { return P.int2Integer(x); }
    public void O(boolean b) { P.require(b); }

    public void v(boolean b) {
        if (!b) {
            throw new AssertionError("assertion failed");
        }
    }
}
