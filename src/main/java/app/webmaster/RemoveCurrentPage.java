/*
 * Removes whatever page the given ViewPager currently shows from the operator's registry.
 * closeOthers runs it only when the registry holds more than one page.
 */
package app.webmaster;

import java.io.Serializable;

import androidx.viewpager.widget.ViewPager;

import scala.Option;

public final class RemoveCurrentPage extends h6.l_2<ViewPager, Option<Object>> implements Serializable {
    private final PageOperator operator;

    public RemoveCurrentPage(PageOperator pageOperator) {
        this.operator = pageOperator;
    }

    @Override  public final Option<Object> apply_2(ViewPager viewPager) {
        return this.operator.registry().removeAt(viewPager.getCurrentItem());
    }
}
