package h6;

import scala.runtime.AbstractFunction1;

/** scala.runtime.AbstractFunction1 under its obfuscated name: subclasses write apply_2. */
public abstract class l_2<T1, R> extends AbstractFunction1<T1, R> {
    public abstract R apply_2(T1 v1);

    @Override
    public R apply(T1 v1) {
        return apply_2(v1);
    }
}
