/*
 * One-argument function that moves a ViewPager to the page given by an int. apply unboxes its
 * argument, passes it through selectPage to apply$mcVI$sp and returns the Unit value.
 */
package app.fragment;

import androidx.viewpager.widget.ViewPager;

import java.io.Serializable;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;
import scala.runtime.BoxedUnit;

public final  class PageSelector extends AbstractFunction1<Object, Object> implements Serializable {
        private final ViewPager pager;

        public final void selectPage(int position) {
                apply$mcVI$sp(position);
	}

        public PageSelector(SectionPagerAdapter sections, ViewPager pager) {

                this.pager = pager;
        }

        @Override
        public void apply$mcVI$sp(int v1) {
                // Passing true makes the pager scroll smoothly to the page instead of jumping
                // there.
                pager.setCurrentItem(v1, true);
        }

        @Override
        public final Object apply(Object v1) {
                selectPage(BoxesRunTime.unboxToInt(v1));
                return BoxedUnit.UNIT;
        }
}
