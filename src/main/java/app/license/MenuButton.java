/*
 * Wraps a textured rectangle as a focusable menu button whose focus state lives in a FocusRing
 * created for each instance. Three checks decide focus: overlapsHorizontally tests another
 * rectangle's centre X, hitTest tests a 2D point against the button's box, and handleFrame asks
 * HitTester about the scene group using the button's vertices and model matrix. Each check stores
 * its result in the ring before returning it. Texture creation and resize run the base class first
 * and then the ring, and isFocused and getRenderer read back from the ring.
 */
package app.license;

import android.content.Context;
import android.graphics.Bitmap;

public class MenuButton extends TextureRect implements FocusSource {

    private FocusRing controller = null;
    private boolean enabled = true;

    public MenuButton(Context context, Bitmap bitmap, float[] position, float width, float height) {
        super(context, bitmap, position, width, height);
        this.controller = new FocusRing(context, this);
    }

    @Override
    void draw(float xEye, float yEye, float zEye, float gyroThreshold, boolean hasVideo, int backLeft, int backRight) {
        super.draw(xEye, yEye, zEye, gyroThreshold, hasVideo, backLeft, backRight);
    }

    // テクスチャのオーバーラップ判定メソッド
    public boolean overlapsHorizontally(TextureRect texRect) {
        // Only the centre of texRect counts, and the bounds are strict. For a button at X 0.25
        // with width 0.4 the span is 0.05 to 0.45, so a centre at 0 or exactly 0.05 gives false.
        float left = position[0] - width/2;
        float right = position[0] + width/2;
        // テクスチャの中心X座標と比較
        boolean valuesOverlap = texRect.position[0] > left && texRect.position[0] < right;
        controller.setFocused(valuesOverlap);
        return valuesOverlap;
    }

    public boolean hitTest(float x, float y) {
        // 座標がボタンの矩形の内側にあるかを判定する
        float left = position[0] - width/2;
        float right = position[0] + width/2;
        float top = position[1] + (height/2);
        float bottom = position[1] - (height/2);
        // Edges miss as well. A button at (-0.25, -0.8) sized 0.4 by 0.2 accepts x strictly
        // between -0.45 and -0.05 and y strictly between -0.9 and -0.7.
        boolean valuesOverlap = (x > left && x < right &&
                y < top && y > bottom
                );
        controller.setFocused(valuesOverlap);
        return valuesOverlap;
    }

    @Override
    public boolean isReady() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFocusClickListener(FocusClickListener l) {
        this.controller.setFocusListener(l);
    }

    @Override
    public boolean handleFrame(SceneGroup eventStack) {
        if (HitTester.hitTest(eventStack, this.vertices, this.modelMatrix)) {
            this.controller.setFocused(true);
            return true;
        }

        this.controller.setFocused(false);
        return false;
    }

    @Override
    public boolean isFocused() {
        return this.controller.isFocused();
    }

    @Override
    public ReflectedRect getRenderer() {
        return this.controller.getRenderer();
    }

    @Override
    void createTexture() {
        super.createTexture();
        this.controller.reset();
    }

    @Override
    void resize(int width, int height) {
        super.resize(width, height);
        this.controller.resize(width, height);
    }
}
