package h6;

import scala.runtime.AbstractFunction1;

/** Stands for scala.runtime.AbstractFunction1$mcVI$sp: an int consumer; subclasses write apply$mcVI$sp. */
public abstract class i_2 extends AbstractFunction1<Object, Object> {
}
