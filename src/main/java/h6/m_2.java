package h6;

import scala.runtime.AbstractFunction2;

/** Stands for scala.runtime.AbstractFunction2$mcIII$sp: subclasses write apply$mcIII$sp. */
public abstract class m_2 extends AbstractFunction2<Object, Object, Object> {
}
