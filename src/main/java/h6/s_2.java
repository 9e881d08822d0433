package h6;

import scala.runtime.AbstractPartialFunction;

/** scala.runtime.AbstractPartialFunction under its obfuscated name. */
public abstract class s_2<T1, R> extends AbstractPartialFunction<T1, R> {
}
