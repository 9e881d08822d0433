package app.license;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A rectangle whose texture is a bitmap the code draws into (the gaze focus ring's progress
 * bar). updateTexture() uploads the changed bitmap at the next frame.
 */
public class ReflectedRect extends TextureRect {
    private final int bitmapWidth;
    private final int bitmapHeight;

    public ReflectedRect(Context context, int color, float[] trans, int radius, int stroke) {
        super(context, ring(color, radius, stroke), trans, radius * 8f, radius * 2f);
        this.bitmapWidth = bitmap.getWidth();
        this.bitmapHeight = bitmap.getHeight();
    }

    private static Bitmap ring(int color, int radius, int stroke) {
        Bitmap b = Bitmap.createBitmap(radius * 8, radius * 2, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas c = new android.graphics.Canvas(b);
        android.graphics.Paint p = new android.graphics.Paint();
        p.setColor(color);
        p.setStyle(android.graphics.Paint.Style.STROKE);
        p.setStrokeWidth(stroke);
        c.drawRect(stroke / 2f, stroke / 2f, b.getWidth() - stroke / 2f, b.getHeight() - stroke / 2f, p);
        return b;
    }

    /** Width of the drawable bitmap in pixels. */
    public float getWidth2() {
        return bitmapWidth;
    }

    /** Height of the drawable bitmap in pixels. */
    @Override
    public float getHeight() {
        return bitmapHeight;
    }

    public void updateTexture() {
        textureDirty = true;
    }

    @Override
    public void createTexture() {
        super.createTexture();
        textureDirty = false;
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
    public void render(boolean hasVideo, float[] projectionMatrix) {
        draw(0, 0, 0, 1, hasVideo, 0, 0);
        super.render(hasVideo, projectionMatrix);
    }
}
