/*
 * Contract for a view that owns a gesture detector and its listener for GestureHelper, and
 * receives confirmed single taps and forwarded touch events.
 */
package app.video.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

public interface GestureHost {
    GestureDetector getGestureDetector();
    GestureDetector.SimpleOnGestureListener getGestureListener();
    boolean onTouchEvent2(MotionEvent touchEvent);
    boolean onSingleTap(MotionEvent singleTapEvent);
}
