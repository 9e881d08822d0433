/*
 * Maps a bitmap to the y that centres it vertically in a square of side size, rounding each half
 * down on its own. Size 512 and height 256 give 256 - 128 = 128.
 */
package app.evvivel;

import android.graphics.Bitmap;

import h6.l_2;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

public final class CenterOffset extends l_2 implements Serializable {
    private final int size;

    public CenterOffset(int size) {
        this.size = size;
    }

    public final Object apply_2(Object bitmap) {
        return BoxesRunTime.boxToInteger(offsetOf((Bitmap) bitmap));
    }

    public final int offsetOf(Bitmap bitmap) {
        return size / 2 - bitmap.getHeight() / 2;
    }
}
