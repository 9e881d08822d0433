package util;

import scala.Function1;

/**
 * Kestrel: runs f on x for its side effect and returns x. d4.Tap, app.util.Tap and
 * app.util.StoreHelper are the same helper under other names (subclasses of this one).
 */
public class Tap {
    public static final Tap MODULE$ = new Tap();

    protected Tap() {
    }

    public <A> A tap(A x, Function1<? super A, ?> f) {
        f.apply(x);
        return x;
    }

    public <A> A apply(A x, Function1<? super A, ?> f) { return tap(x, f); }
    public <A> A storeAndGet(A x, Function1<? super A, ?> f) { return tap(x, f); }
}
