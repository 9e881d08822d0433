/*
 * Maps a bitmap to minus half of how far its height exceeds size. With height 1024 and size 512
 * the result is -256, which toSquareBitmap uses as the y for a tall frame.
 */
package app.evvivel;

import android.graphics.Bitmap;

import h6.l_2;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

public final class BottomOffset extends l_2 implements Serializable {
    private final int size;

    public BottomOffset(int size) {
        this.size = size;
    }

    public final Object apply_2(Object bitmap) {
        return BoxesRunTime.boxToInteger(offsetOf((Bitmap) bitmap));
    }

    public final int offsetOf(Bitmap bitmap) {
        return (bitmap.getHeight() - size) / 2 * -1;
    }
}
