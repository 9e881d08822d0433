package app.dialog2;

import android.view.MotionEvent;

/**
 * A web view whose zoom is toggled: pinch zoom on while two fingers touch, zoom buttons never shown.
 */
public interface ZoomableWebView {
    boolean mButtonsZoom();

    void mButtonsZoom_$eq(boolean value);

    boolean mMultiTouchZoom();

    void mMultiTouchZoom_$eq(boolean value);

    void setZooming(boolean zooming);

    boolean jp$co$ixnerex$toaster$general$webkit$ZoomWebView$$super$onTouchEvent(MotionEvent event);
}
