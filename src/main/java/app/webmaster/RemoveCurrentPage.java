package app.webmaster;

import java.io.Serializable;

import androidx.viewpager.widget.ViewPager;

import q5.a1_2;

public final class RemoveCurrentPage extends h6.l_2<ViewPager, a1_2<Object>> implements Serializable {
    private final PageOperator operator;

    public RemoveCurrentPage(PageOperator pageOperator) {
        this.operator = pageOperator;
    }

    /**
     * Removes the registry entry at whatever position the pager shows when this is applied.
     */
    @Override  public final a1_2<Object> apply_2(ViewPager viewPager) {
        return this.operator.registry().removeAt(viewPager.getCurrentItem());
    }
}
