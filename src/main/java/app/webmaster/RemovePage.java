/*
 * Removes the registry entry at a boxed index and returns removeAt's result.
 * PageOperatorOps.removePage feeds it only the index that optIndexOf found, so it never runs for
 * an absent item.
 */
package app.webmaster;

import java.io.Serializable;

import scala.Option;
import scala.runtime.BoxesRunTime;

public final class RemovePage extends h6.l_2 implements Serializable  {
    private final PageOperator operator;

    public RemovePage(PageOperator pageOperator) {
        this.operator = pageOperator;
    }

    public final Option<Object> removePage(int n) {
        return this.operator.registry().removeAt(n);
    }

    @Override  public final Object apply_2(Object object) {
        return this.removePage(BoxesRunTime.unboxToInt(object));
    }
}
