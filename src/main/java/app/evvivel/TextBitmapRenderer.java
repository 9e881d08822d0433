/*
 * Renders one line of text as a bitmap through BitmapRenderer.renderText. The line is white on
 * gray, uses rowHeight as the text size, and gets padding as extra height.
 */
package app.evvivel;

import android.graphics.Bitmap;
import android.graphics.Color;

import h6.l_2;

import java.io.Serializable;

// 文字列をキャンバスサイズに合わせて画像化
public final class TextBitmapRenderer extends l_2<String, Bitmap> implements Serializable {
    @Override
    public final Bitmap apply_2(String text) {
        BitmapRenderer bitmapRenderer = BitmapRenderer.MODULE$;
        ThumbnailBuilder thumbnailBuilder = ThumbnailBuilder.MODULE$;
        return bitmapRenderer.renderText(text, thumbnailBuilder.getCanvasSize(), Color.WHITE,
                thumbnailBuilder.getRowHeight(), bitmapRenderer.getPadding(), Color.GRAY);
    }
}
