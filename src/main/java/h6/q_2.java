package h6;

import scala.runtime.AbstractFunction6;

/** scala.runtime.AbstractFunction6 under its obfuscated name. */
public abstract class q_2<T1, T2, T3, T4, T5, T6, R> extends AbstractFunction6<T1, T2, T3, T4, T5, T6, R> {
}
