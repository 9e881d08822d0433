/*
 * Zero-argument function whose result is always the int -2. apply boxes the value from the
 * specialized apply$mcI$sp, so both entry points give the same number.
 */
package app.fragment;

import java.io.Serializable;

import scala.runtime.AbstractFunction0;
import scala.runtime.BoxesRunTime;

public final  class NotFoundIndex extends AbstractFunction0<Object> implements Serializable {
        public final int getNotFound() {
                return apply$mcI$sp();
        }

        public NotFoundIndex(SectionPagerAdapter<SectionItem> sections) {

        }

        @Override
        public final Object apply() { return BoxesRunTime.boxToInteger(getNotFound()); }

        // -2 equals PagerAdapter.POSITION_NONE
        @Override
        public int apply$mcI$sp() { return -2; }
}
