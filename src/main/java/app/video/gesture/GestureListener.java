/*
 * Listener bound to one GestureVideoView. A confirmed single tap goes to the view's onSingleTap,
 * and a double tap is logged and toggles the view's scale.
 */
package app.video.gesture;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import scala.collection.mutable.StringBuilder;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private final GestureVideoView view;

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return this.view.onSingleTap(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        Log.d("VideoView_withGesture", new StringBuilder().append("onDoubleTap: ").append(e).toString());
        view.toggleScale();
        // A double tap is always reported as handled.
        return true;
    }

    public GestureListener(GestureVideoView view) {
        super();
        this.view = view;
    }
}
