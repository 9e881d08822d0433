/*
 * Adds one section item to a page operator's registry and returns, boxed, the index addItem gives
 * it. PageOperatorOps.setEntries passes one of these to foreach to refill a registry item by item.
 */
package app.webmaster;

import java.io.Serializable;

import scala.runtime.BoxesRunTime;

public final class AddCreator extends h6.l_2 implements Serializable {
    private final PageOperator operator;

    public AddCreator(PageOperator pageOperator) {
        this.operator = pageOperator;
    }

    public final int addCreator(app.fragment.SectionItem sectionItem) {
        return this.operator.registry().addItem(sectionItem);
    }

    @Override  public final Object apply_2(Object object) {
        return BoxesRunTime.boxToInteger(this.addCreator((app.fragment.SectionItem) object));
    }
}
