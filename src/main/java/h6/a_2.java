package h6;

import scala.runtime.AbstractFunction0;

/** Stands for scala.runtime.AbstractFunction0$mcF$sp, which Java cannot extend: subclasses write apply() and the specialised apply. */
public abstract class a_2 extends AbstractFunction0<Object> {
}
