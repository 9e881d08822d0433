/*
 * Moves a ViewPager to the position given at construction. PageOperatorOps.addPage runs it on the
 * operator's pager, if one exists, with the index addItem returned.
 */
package app.webmaster;

import androidx.viewpager.widget.ViewPager;

import java.io.Serializable;

import scala.runtime.BoxedUnit;

public final class SelectPage extends h6.l_2 implements Serializable {
    private final int position;

    public SelectPage(PageOperator pageOperator, int position) {
        this.position = position;
    }

    public final void selectPage(ViewPager viewPager) {
        viewPager.setCurrentItem(this.position);
    }

    @Override  public final Object apply_2(Object object) {
        this.selectPage((ViewPager) object); return BoxedUnit.UNIT;
    }
}
