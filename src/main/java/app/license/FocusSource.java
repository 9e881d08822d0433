/*
 * Dwell-to-click for focusable scene objects: FocusRing counts how long its host stays focused
 * across setFocused calls and, once that passes 2000 ms, passes the host to the
 * FocusClickListener. Each setFocused call stores the new state and adds the time since the
 * previous call, so the caller must call it every frame. Below the limit, the progress is painted
 * into the bitmap behind the ReflectedRect renderer and uploaded as its texture.
 */
package app.license;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import log.Logger;

interface FocusSource {
    boolean isFocused();
    boolean hitTest(SceneGroup scene);
    boolean isReady();
    ReflectedRect getRenderer();

    /**
     * クリック待機マネージャ
     */
    class FocusRing {

        protected boolean enabled;
        protected FocusClickListener focusListener;
        private SceneNode host;
        private Canvas canvas;

        private ReflectedRect renderer;

        private boolean focused;
        private boolean wasFocused;
        /**
         * Holds the accumulated focused time in milliseconds; it is reset to 0 on every focus
         * change and after a click fires.
         */
        private long focusStartTime;
        /**
         * Time of the previous updateFocusProgress call, so each call adds only the gap since
         * then.
         */
        private long lastFrameTime;

        private static int ringRadius = 20;
        private static int ringStroke = 4;
        private static int ringColor = Color.argb(255, 255, 255, 255);
        /**
         * An alpha of 10 out of 255 makes the filled part nearly transparent next to the opaque
         * white remainder.
         */
        private static int fillColor = Color.argb(10, 20, 20, 200);


        private Paint ringPaint = new Paint();
        private Paint fillPaint = new Paint();

        public FocusRing(Context context, FocusSource host) {
            this.focused = false;
            this.focusStartTime = 0;
            this.lastFrameTime = 0;
            this.wasFocused = false;
            this.enabled = true;

            // The host must be a SceneNode; any other FocusSource makes this cast throw
            // ClassCastException.
            this.host = (SceneNode)host;
            float w = this.host.getWidth();
            float h = this.host.getWidth();
            float[] trans = new float[]{0, 0, -100};
            int ringRadius = FocusRing.ringRadius;
            this.renderer = new ReflectedRect(context, ringColor, trans, ringRadius, ringStroke);
            this.renderer.setScale(0.3f, 0.3f, 1);
            this.canvas = new Canvas(this.renderer.getBitmap());

            this.ringPaint.setColor(ringColor);
            this.fillPaint.setColor(fillColor);
        }

        private void updateFocusProgress() {
            long t = System.currentTimeMillis();

            // 前回か今回のどちらかでフォーカスがある場合のみ処理
            if (this.wasFocused || this.focused) {

                // フォーカスを得た
                if (this.wasFocused == false && this.focused) {
                    // A fresh focus starts from zero, and this call's gap is not counted because
                    // lastFrameTime was set before focus began.
                    this.focusStartTime = 0;
                }
                // フォーカスをなくした
                else if (this.wasFocused && this.focused == false) {
                    this.focusStartTime = 0;
                }
                // フォーカスがあった、フォーカスがある
                else if (this.wasFocused && this.focused) {
                    // Example: with calls 16 ms apart, each adds 16, so the 126th focused call
                    // after the gain reaches 2016 and fires.
                    this.focusStartTime += (t - this.lastFrameTime);

                    Logger.debug("フォーカス中:" + this.focusStartTime);

                    // フォーカス時間が2秒超えたら
                    if (this.focusStartTime > 2000) {
                        if (this.focusListener != null) {
                            this.focusListener.onFocusClick(this.host);
                        }
                        // Clearing focus also clears wasFocused below, so a host that is still
                        // focused counts as newly focused on the next call and must dwell another
                        // 2000 ms.
                        this.focused = false;
                        this.focusStartTime = 0;
                    } else {
                        // Example: 500 ms of dwell gives progress 0.25.
                        float progress = this.focusStartTime / 2000.0f;
                        this.drawProgress(progress);
                    }
                }
            }

            // lastFrameTime is read again after the listener has run, so time spent in the
            // listener is not added to the next dwell.
            this.wasFocused = this.focused;
            this.lastFrameTime = System.currentTimeMillis();
        }

        /**
         * Splits the bitmap at progress times the renderer's getWidth2 value, with the fill colour
         * to the left and the ring colour to the right; with progress 0.25 and getWidth2 of 200,
         * the fill covers x 0 to 50.
         */
        private void drawProgress(float progress) {
            float rate = progress * this.renderer.getWidth2();
            this.canvas.drawRect(
                    0, 0, rate, this.renderer.getHeight(), this.fillPaint);
            this.canvas.drawRect(
                    rate, 0, this.renderer.getWidth2(), this.renderer.getHeight(), this.ringPaint);
            this.renderer.updateTexture();
        }

        public ReflectedRect getRenderer() {
            return this.renderer;
        }

        public void reset() {
            this.renderer.createTexture();
        }

        public boolean isFocused() {
            return this.focused;
        }

        public void resize(int w, int h) {
            this.renderer.resize(w, h);
        }

        /**
         * Only these calls advance the dwell timer, so they are needed every frame whether focused
         * or not.
         */
        public void setFocused(boolean val) {
            this.focused = val;
            this.updateFocusProgress();
        }

        public void setFocusListener(FocusClickListener listener) {
            this.focusListener = listener;
        }
    }
}
