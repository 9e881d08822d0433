package h6;

import scala.runtime.AbstractFunction2;

/** scala.runtime.AbstractFunction2 under its obfuscated name. */
public abstract class n_2<T1, T2, R> extends AbstractFunction2<T1, T2, R> {
}
