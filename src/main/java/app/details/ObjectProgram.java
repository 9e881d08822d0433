package app.details;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Makes the details screen's thumbnail drawable. With mode 1 (string thumbnail_mode) the thumbnail
 * of an item whose licence is no longer valid is greyed out; with mode 0 it is shown as is.
 */
public class ObjectProgram {
    private final Context context;
    private final int mode;

    public ObjectProgram(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public Drawable createDrawable(Bitmap bitmap, boolean valid) {
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        if (!valid && mode == 1) {
            ColorMatrix grey = new ColorMatrix();
            grey.setSaturation(0);
            drawable.setColorFilter(new ColorMatrixColorFilter(grey));
        }
        return drawable;
    }
}
