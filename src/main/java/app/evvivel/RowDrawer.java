/*
 * Draws row i of a sequence of text-row bitmaps onto the thumbnail canvas, stacking the rows so
 * that the whole block ends at the canvas's bottom edge.
 */
package app.evvivel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

import scala.collection.Seq;

public final class RowDrawer extends AbstractFunction1<Object, Object> implements Serializable {
    private final Canvas canvas;
    private final Paint paint;
    private final Seq rows;
    private final int totalHeight;

    public RowDrawer(Canvas canvas, Paint paint, Seq rows, int totalHeight) {
        this.canvas = canvas;
        this.paint = paint;
        this.rows = rows;
        this.totalHeight = totalHeight;
    }

    public final Object apply(Object row) {
        drawRow(BoxesRunTime.unboxToInt(row));
        return BoxedUnit.UNIT;
    }

    public void apply$mcVI$sp(int row) {
        Canvas canvas = this.canvas;
        Bitmap rowBitmap = (Bitmap)rows.apply(row);
        ThumbnailBuilder builder = ThumbnailBuilder.MODULE$;
        // y = canvasSize - totalHeight + (rowHeight + padding) * row. With size 512 and two
        // 48-pixel slots, totalHeight is 96, so row 0 goes at 416 and row 1 at 464, and the last
        // slot ends at 512.
        canvas.drawBitmap(rowBitmap, 0, (float)(builder.getCanvasSize() - totalHeight + (builder.getRowHeight() + BitmapRenderer.MODULE$.getPadding()) * row),
                paint);
    }

    public final void drawRow(int row) {
        apply$mcVI$sp(row);
    }
}
