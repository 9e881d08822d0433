package h6;

import scala.runtime.AbstractFunction0;

/** Stands for scala.runtime.AbstractFunction0$mcV$sp, which Java cannot extend: subclasses write apply() and the specialised apply. */
public abstract class c_2 extends AbstractFunction0<Object> {
}
