/*
 * Pinch zoom follows the pointer count: handleTouch calls setZooming only when the count crosses
 * between one and more than one finger, and then passes the event on to the view's own touch
 * handling. register starts with both zoom flags off.
 */
package app.dialog2;

import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * Pinch zoom of a ZoomableWebView: built-in zoom is switched on while more than one finger touches.
 */
public final class TouchHandler {
    private TouchHandler() {}

    public static <V extends WebView & ZoomableWebView> void register(V view) {
        view.mButtonsZoom_$eq(false);
        view.mMultiTouchZoom_$eq(false);
    }

    public static <V extends WebView & ZoomableWebView> boolean handleTouch(V view, MotionEvent event) {
        boolean multi = event.getPointerCount() > 1;
        // Called only on a change: a second finger down turns zoom on, lifting back to one turns
        // it off, and further moves leave the settings as they are.
        if (multi != view.mMultiTouchZoom())
            view.setZooming(multi);
        return view.jp$co$ixnerex$toaster$general$webkit$ZoomWebView$$super$onTouchEvent(event);
    }

    public static <V extends WebView & ZoomableWebView> void setZoomingState(V view, boolean zooming) {
        view.mMultiTouchZoom_$eq(zooming);
        // Built-in zoom stays on during a pinch or whenever button zoom is set, but the on-screen
        // controls follow mButtonsZoom alone, so a pinch never shows them.
        view.getSettings().setBuiltInZoomControls(zooming || view.mButtonsZoom());
        view.getSettings().setDisplayZoomControls(view.mButtonsZoom());
    }
}
