/*
 * Tests whether the page fixed at construction has a strictly greater scale than a candidate.
 * IndexFinder uses it through Option.forall to decide whether a page beats the best one held so
 * far.
 */
package app.core;

import java.io.Serializable;

import h6.l_2;
import scala.runtime.BoxesRunTime;

public final class LargerThanFilter extends l_2 implements Serializable {
    private final PageEntry page;

    public LargerThanFilter(PageEntry page) {
        super();
        this.page = page;
    }

    public final boolean isLargerThan(PageEntry candidate) {
        return PageItemRepository.MODULE$.isLargerPage(page, candidate);
    }

    @Override
    public final Object apply_2(Object v1) {
        return BoxesRunTime.boxToBoolean(isLargerThan((PageEntry) v1));
    }
}
