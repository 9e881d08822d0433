package g6;

import scala.reflect.ClassTag;
import scala.reflect.ClassTag$;

/** scala.reflect.ClassTag$ under its obfuscated name: each called member hands on. */
public final class e_2 {
    public static final e_2 MODULE$ = new e_2();

    private e_2() {
    }

    public <T> ClassTag<T> r(Class<?> c) { return ClassTag$.MODULE$.apply(c); }
    public ClassTag<Object> h() { return ClassTag$.MODULE$.Int(); }
    public ClassTag<Object> g() { return ClassTag$.MODULE$.Float(); }
}
