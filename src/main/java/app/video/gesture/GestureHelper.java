/*
 * Static helpers for a GestureHost. They build a GestureDetector on the host view's context with
 * the host's listener, feed touch events to the host's detector, and forward raw events to
 * onTouchEvent2. attach does nothing.
 */
package app.video.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class GestureHelper {
    public static void attach(GestureHost host) {};

    public static GestureDetector createGestureDetector(GestureHost host) {
        // The host must also be a View, or this cast throws.
        return new GestureDetector(((View) host).getContext(), host.getGestureListener());
    }

    public static boolean onTouch(GestureHost host, MotionEvent touchEvent) {
        host.getGestureDetector().onTouchEvent(touchEvent);
        // Always reports the event as consumed, whatever the detector recognised.
        return true;
    }

    public static boolean handleTouchEvent(GestureHost host, MotionEvent touchEvent) {
        return host.onTouchEvent2(touchEvent);
    }
}
