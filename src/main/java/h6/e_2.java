package h6;

import scala.runtime.AbstractFunction0;

/** scala.runtime.AbstractFunction0 under its obfuscated name. */
public abstract class e_2<R> extends AbstractFunction0<R> {
}
