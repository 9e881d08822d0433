/*
 * Touch listener that tells the touched view's parent whether to stop intercepting touches during
 * a horizontal drag. onTouch gets an Option of ViewPager from the d4 chain on the view, keeps it
 * only when its adapter reports more than one page, and hands the event to PagerTouchDispatch.
 * handleTouch turns each event into an optional flag, comparing the raw x recorded on press with
 * touchSlop to decide when a move counts as a drag.
 */
package view.touch;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import scala.math.package$;

import h6.l_2;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

import scala.Option;
import scala.Option$;
import scala.None$;
import scala.Some;
import scala.reflect.ClassTag$;

public class PagerSwipeTouchListener implements View.OnTouchListener {
    /**
     * Distance that a move's raw x difference must strictly exceed before it counts as a drag.
     */
    private final int touchSlop;
    /**
     * Raw x of the last ACTION_DOWN, or 0 after up or cancel; handleTouch reads it in its move
     * case.
     */
    private float lastX;
    public PagerSwipeTouchListener(int touchSlop) {
        this.touchSlop = touchSlop;
    }

    public boolean hasMultiplePages(ViewPager pager) {
        class MultiplePagesCheck extends l_2 implements Serializable {

            @Override
            public final Object apply_2(Object adapter) {
                boolean result = hasPages((PagerAdapter) adapter);
                return BoxesRunTime.boxToBoolean(result);
            }

            public final boolean hasPages(PagerAdapter adapter) {
                boolean result = 1 < adapter.getCount();
                return result;
            }

            public MultiplePagesCheck(PagerSwipeTouchListener outer) {}
        }
        l_2 pagerCheck = new MultiplePagesCheck(this);

        // Option$.apply turns a null adapter into None, so a pager without an adapter gives false;
        // with an adapter, 1 page gives false and 2 pages give true.
        return Option$.MODULE$.apply(pager.getAdapter()).exists(pagerCheck);
    }

    /**
     * Maps a MotionEvent to Some(true) to ask the parent not to intercept, Some(false) to release
     * it, or None to leave it unchanged.
     */
    public Option<Object> handleTouch(MotionEvent ME){
        Option<Object> result;
        Option<Object> EmptyObjectStream = (Option<Object>) (Option) None$.MODULE$;
        int action;
        action = MotionEventCompat.getActionMasked(ME);
        switch (action){
            // 0 is ACTION_DOWN: the press x is stored as the reference for later moves, and the
            // parent is asked not to intercept.
            case 0:
                setLastX(ME.getRawX());
                result = new Some<>(BoxesRunTime.boxToBoolean(true));
                break;
            // 1 and 3 are ACTION_UP and ACTION_CANCEL: lastX is cleared to 0 and the parent may
            // intercept again.
            case 1:
            case 3:
                setLastX(0.0F);
                result = new Some<>(BoxesRunTime.boxToBoolean(false));
                break;
            case 2:
                // 2 is ACTION_MOVE. With touchSlop 16 and lastX 100, rawX 130 gives a distance of
                // 30 and Some(true), while rawX 110 gives 10 and falls through to None. The
                // comparison is strict, so a distance of exactly 16 also gives None.
                if (package$.MODULE$.abs(getLastX() - ME.getRawX()) > this.touchSlop) {
                    result = new Some<>(BoxesRunTime.boxToBoolean(true));
                    break;
                }
                // a move within the touch slop falls through to the empty result
            default:
                // Any other masked action also yields None.
                result = EmptyObjectStream;
        }
        return result;
    }

    public float getLastX() {
        return this.lastX;
    }
    public void setLastX(float lastX) {
        this.lastX = lastX;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        class HasMultiplePagesCheck extends l_2 implements Serializable {

            @Override
            public final Object apply_2(Object pager) {
                boolean result = check((ViewPager) pager);
                return BoxesRunTime.boxToBoolean(result);
            }

            public final boolean check(ViewPager pager) {
                return hasMultiplePages(pager);
            }

            public HasMultiplePagesCheck() {}
        }

        class AlwaysFalse extends l_2 implements Serializable {
            @Override
            public final Object apply_2(Object pager) {
                boolean result = check((ViewPager) pager);
                return BoxesRunTime.boxToBoolean(result);
            }

            public final boolean check(ViewPager pager) {
                return true;
            }

            public AlwaysFalse(PagerSwipeTouchListener outer) {}
        }

        l_2 trueCheck = new HasMultiplePagesCheck();
        l_2 falseCheck = new AlwaysFalse(this);

        Option<ViewPager> pager;

        pager = d4.d_2.MODULE$.a(view).a(ClassTag$.MODULE$.apply(ViewPager.class), d4.b_2.MODULE$.a());
        // The first filter keeps any pager, since AlwaysFalse.check returns true. The second keeps
        // it only when hasMultiplePages holds, and only then does PagerTouchDispatch run for this
        // event.
        pager.withFilter(falseCheck).withFilter(trueCheck).foreach(new PagerTouchDispatch(this, view, event));

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
