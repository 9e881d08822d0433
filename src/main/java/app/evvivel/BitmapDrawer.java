/*
 * Draws each bitmap handed to it onto a shared canvas at x = 0 and at the y held in a mutable int
 * reference. The caller can therefore set the offset after construction, as long as it does so
 * before any drawing happens.
 */
package app.evvivel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import h6.l_2;
import scala.runtime.BoxedUnit;
import scala.runtime.IntRef;

import java.io.Serializable;

public final class BitmapDrawer extends l_2 implements Serializable {
    private final Paint paint;
    private final Canvas canvas;
    private final IntRef yRef;

    public BitmapDrawer(Paint paint, Canvas bitmap, IntRef yRef) {
        this.paint = paint;
        canvas = bitmap;
        this.yRef = yRef;
    }

    public final Object apply_2(Object bitmap) {
        draw((Bitmap) bitmap);
        return BoxedUnit.UNIT;
    }

    public final void draw(Bitmap bitmap) {
        canvas.drawBitmap(bitmap, 0, yRef.elem, paint);
    }
}
