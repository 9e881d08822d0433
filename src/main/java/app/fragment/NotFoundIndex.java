package app.fragment;

import java.io.Serializable;

import scala.runtime.AbstractFunction0;

/**
 * Fallback index supplier. getNotFound, apply and apply$mcI$sp all yield the same constant; only
 * apply boxes it.
 */
public final  class NotFoundIndex extends AbstractFunction0<Object> implements Serializable {
        public final int getNotFound() {
                return apply$mcI$sp();
        }

        public NotFoundIndex(SectionPagerAdapter<SectionItem> sections) {

        }

        @Override
        public final Object apply() { return h6.x_2.f(getNotFound()); }

        // -2 equals PagerAdapter.POSITION_NONE
        @Override
        public int apply$mcI$sp() { return -2; }
}
