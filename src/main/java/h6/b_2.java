package h6;

import scala.runtime.AbstractFunction0;

/** Stands for scala.runtime.AbstractFunction0$mcI$sp, which Java cannot extend: subclasses write apply() and the specialised apply. */
public abstract class b_2 extends AbstractFunction0<Object> {
}
