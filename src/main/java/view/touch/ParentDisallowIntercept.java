/*
 * Applies a boolean from handleTouch to the parent of the dispatch's view through
 * requestDisallowInterceptTouchEvent. True stops the parent from intercepting the ongoing gesture;
 * false allows interception again.
 */
package view.touch;

import h6.l_2;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

public final class ParentDisallowIntercept extends l_2 implements Serializable {
    private final PagerTouchDispatch dispatch;

    public final void requestDisallow(boolean handled) {
        this.dispatch.view.getParent().requestDisallowInterceptTouchEvent(handled);
    }

    @Override
    public final Object apply_2(Object v1) {
        requestDisallow(BoxesRunTime.unboxToBoolean(v1));
        return BoxedUnit.UNIT;
    }

    public ParentDisallowIntercept(PagerTouchDispatch dispatch) {
        this.dispatch = dispatch;
    }
}
