/*
 * Carries one touch event and its view from PagerSwipeTouchListener.onTouch into the pager step.
 * dispatchTouch asks the listener to classify the event, and when handleTouch returns a Some flag,
 * it passes the flag to ParentDisallowIntercept, which acts on this dispatch's view.
 */
package view.touch;

import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import h6.l_2;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

import scala.Option;

public final class PagerTouchDispatch extends l_2 implements Serializable {
    private final PagerSwipeTouchListener listener;
    /**
     * ParentDisallowIntercept reads this field to reach the view's parent.
     */
    public final View view;
    private final MotionEvent event;

    public final void dispatchTouch(ViewPager pager) {
        l_2 f = new ParentDisallowIntercept(this);
        Object handle = this.listener.handleTouch(this.event);
        Option<Object> result = (Option<Object>)handle;
        result.foreach(f);
    }

    @Override
    public final Object apply_2(Object v1) {
        dispatchTouch((ViewPager) v1);
        return BoxedUnit.UNIT;
    }

    public PagerTouchDispatch(PagerSwipeTouchListener listener, View view, MotionEvent event) {
        this.listener = listener;
        this.view = view;
        this.event = event;
    }
}
