package app.enums;

import scala.collection.mutable.ListBuffer;

/** The toolbox's AutoEntry as the drawer's row kinds spell it: values register into getElements(). */
public interface AutoEntry<V> {
    ListBuffer<V> getElements();

    void setElements(ListBuffer elements);

    interface Value {
        AutoEntry outer();
    }
}
