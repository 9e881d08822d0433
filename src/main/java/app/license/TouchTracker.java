/*
 * Follows one primary finger through Android touch events, reports down, drag and up to a
 * TouchCallback, and exposes the finger's latest position through getX and getY. A second finger
 * is recorded so that moves stop counting as drags while two fingers are down.
 */
package app.license;

import android.view.MotionEvent;
import android.view.View;

class TouchTracker
{
    private TouchCallback callback;
    /**
     * -1 means no finger. The primary id is set on the first down and cleared when that finger
     * lifts; the secondary id holds the first extra finger.
     */
    private int primaryPointerId;
    private int secondaryPointerId;
    private float posX;
    private float posY;
    
    TouchTracker(final TouchCallback callback) {
        this.callback = callback;
    }
    
    float getX() {
        return this.posX;
    }
    
    float getY() {
        return this.posY;
    }
    
    /**
     * Action codes are MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel, and 5 and 6 an extra
     * finger down and up. Every path returns true.
     */
    boolean onTouchEvent(final View view, final MotionEvent motionEvent) {
        final int actionMasked = motionEvent.getActionMasked();
        final int actionIndex = motionEvent.getActionIndex();
        final int pointerId = motionEvent.getPointerId(actionIndex);
        final float x = motionEvent.getX(actionIndex);
        final float y = motionEvent.getY(actionIndex);
        switch (actionMasked) {
            default: {
                return true;
            }
            case 2: {
                // Only a single-finger move counts as a drag
                if (this.primaryPointerId >= 0 && this.secondaryPointerId == -1) {
                    final int pointerIndex = motionEvent.findPointerIndex(this.primaryPointerId);
                    this.posX = motionEvent.getX(pointerIndex);
                    this.posY = motionEvent.getY(pointerIndex);
                    this.callback.onDrag(this);
                }
                // With two fingers down the position still follows the primary finger, so dragging
                // resumes from the correct place when the second finger lifts.
                if (this.primaryPointerId >= 0) {
                    final int pointerIndex2 = motionEvent.findPointerIndex(this.primaryPointerId);
                    this.posX = motionEvent.getX(pointerIndex2);
                    this.posY = motionEvent.getY(pointerIndex2);
                }
                return true;
            }
            case 0: {
                // A new gesture resets both ids and reports the starting point.
                this.primaryPointerId = pointerId;
                this.secondaryPointerId = -1;
                this.posX = x;
                this.posY = y;
                this.callback.onDown(this);
                return true;
            }
            case 5: {
                // Only the first extra finger is tracked; a third or later finger is ignored.
                if (this.secondaryPointerId == -1) {
                    this.secondaryPointerId = pointerId;
                }
                return true;
            }
            case 6: {
                // If the primary finger lifts first, onUp fires even though another finger stays
                // down, and later moves are ignored until the next down.
                if (this.primaryPointerId == pointerId) {
                    this.primaryPointerId = -1;
                    this.posX = x;
                    this.posY = y;
                    this.callback.onUp(this);
                    return true;
                }
                if (this.secondaryPointerId == pointerId) {
                    this.secondaryPointerId = -1;
                    return true;
                }
                return true;
            }
            case 1:
            case 3: {
                // End or cancel of a gesture reports onUp only if the primary finger was still
                // tracked, so a primary finger that lifted earlier does not fire twice.
                if (this.primaryPointerId != -1) {
                    this.posX = x;
                    this.posY = y;
                    this.callback.onUp(this);
                }
                this.primaryPointerId = -1;
                this.secondaryPointerId = -1;
                return true;
            }
        }
    }
}
