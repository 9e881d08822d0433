/*
 * Singleton helpers that turn text and video frames into bitmaps. renderText derives a byte budget
 * from the width and cuts the text to fit it through truncateToBytes, which runs
 * TruncatedTextBuilder and catches its early-exit throwable. It then paints that text onto a new
 * bitmap. toSquareBitmap scales a frame to the canvas width and draws it on a transparent square
 * at a computed vertical offset. Both methods use createCanvas to prepare the background.
 */
package app.evvivel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import scala.runtime.NonLocalReturnControl;
import scala.runtime.BoxesRunTime;
import scala.runtime.IntRef;

import scala.util.Try$;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;

import scala.Option;
import scala.None$;
import scala.Some;
import scala.runtime.AbstractFunction0;

public final class BitmapRenderer {
    public static BitmapRenderer MODULE$;
    private final int padding;

    static {
        // Runs the private constructor once when the class loads, and the constructor publishes
        // the instance through MODULE$.
        new BitmapRenderer();
    }

    private BitmapRenderer() {
        MODULE$ = this;
        // Callers pass this value to renderText as the extra height below the text, and RowDrawer
        // uses it as the gap added to each row slot.
        this.padding = 10;
    }

    // maxBytes を超えない範囲で text の先頭から切り出す
    private String truncateToBytes(final String text, final Charset charset, final int maxBytes) {
        try {
            // Each call makes a fresh key, so a NonLocalReturnControl that belongs to some other
            // caller is rethrown instead of being taken as this result.
            Object marker = new Object();
            String result;
            try {
                // 下の catch 節を有効にするための、実行されない throw
                if (false) {
                    throw (NonLocalReturnControl) null;
                }
                // Try handles only non-fatal exceptions, and these fall back to the empty string.
                // NonLocalReturnControl is a Scala control throwable, so it passes through Try and
                // reaches the catch below.
                result = Try$.MODULE$.apply(new TruncatedTextBuilder(text, charset, maxBytes, marker)).getOrElse(new EmptyStringSupplier());
            } catch (NonLocalReturnControl breakEx) {
                // 上限に達した時点の途中結果が marker 付きで送出される
                if (breakEx.key() != marker) throw breakEx;
                result = (String) breakEx.value();
            }
            return result;
        } catch (Throwable thrown) {
            // Any other throwable is rethrown as it is, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public int getPadding() {
        return padding;
    }

    public Canvas createCanvas(Bitmap bitmap, int color) {
        Canvas canvas = new Canvas(bitmap);
        // Colour 0 is fully transparent. CLEAR mode erases the existing pixels, whereas drawing a
        // zero-alpha colour in the default blend mode would leave them unchanged.
        if (color == 0) {
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        } else {
            canvas.drawColor(color);
        }
        return canvas;
    }

    public Bitmap renderText(String text, int width, int textColor, int textSize, int height, int backgroundColor) {
        Charset charset = StandardCharsets.UTF_8;
        CharsetEncoder encoder = charset.newEncoder();
        // 1行に入る文字数 (width / textSize) × 1文字あたりの最大バイト数 = 1行に入る最大バイト数
        int maxBytes = (int) ((width / textSize) * encoder.maxBytesPerChar());
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        String truncatedText = truncateToBytes(text, charset, maxBytes);
        paint.getTextBounds(truncatedText, 0, truncatedText.length(), new Rect());
        // The line height runs from the font's top, which is negative because it lies above the
        // baseline, down to its bottom. The height argument is then added to this value for the
        // bitmap.
        int canvasHeight = (int) (Math.abs(fontMetrics.top) + fontMetrics.bottom);

        Bitmap bitmap = Bitmap.createBitmap(width, canvasHeight + height, Bitmap.Config.ARGB_8888);
        Canvas canvas = createCanvas(bitmap, backgroundColor);
        // The baseline sits at the ascent plus half the extra height, so about half of that extra
        // space lies above the glyphs.
        canvas.drawText(truncatedText, 0, Math.abs(fontMetrics.ascent) + height / 2, paint);
        return bitmap;
    }

    // 幅を canvasSize に合わせて縮小し、正方形のキャンバスの縦中央に描画する
    public Bitmap toSquareBitmap(Bitmap bitmap, int canvasSize) {
        // A square input only needs scaling to canvasSize on both sides.
        if(bitmap.getWidth() == bitmap.getHeight()) {
            return Bitmap.createScaledBitmap(bitmap, canvasSize, canvasSize, true);
        } else {
            Bitmap dstBitmap = Bitmap.createBitmap(canvasSize, canvasSize, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            Canvas canvas = createCanvas(dstBitmap, Color.TRANSPARENT);
            IntRef yRef = IntRef.create(0);
            // The factor comes from the width alone. A 1024x512 frame with canvasSize 512 gives
            // 0.5 and a 512x256 image, and CenterOffset then places that image at y = 128.
            float scaledSize = ((float) canvasSize) / bitmap.getWidth();
            None$ emptyStream = None$.MODULE$;
            Option yPosDataStream;
            AbstractFunction0<Object> supplier;
            Option scaledImageStream;
            if (bitmap.getWidth() > bitmap.getHeight()) {
                scaledImageStream = new Some<>(Bitmap.createScaledBitmap(bitmap, canvasSize,(int)(bitmap.getHeight() * scaledSize), true));
                yPosDataStream = scaledImageStream.map(new CenterOffset(canvasSize));
                supplier = new ZeroStartSupplier();
            } else {
                scaledImageStream = new Some<>(Bitmap.createScaledBitmap(bitmap, canvasSize, (int)(bitmap.getHeight() * scaledSize), true));
                // A frame taller than it is wide scales past canvasSize. A 256x512 frame becomes
                // 512x1024, and its offset of -256 crops equal amounts from the top and bottom.
                yPosDataStream = scaledImageStream.map(new BottomOffset(canvasSize));
                supplier = new ZeroEndSupplier();
            }
            // The offset has to be in yRef before foreach runs, because BitmapDrawer reads yRef at
            // the moment it draws.
            yRef.elem = BoxesRunTime.unboxToInt(yPosDataStream.getOrElse(supplier));
            scaledImageStream.foreach(new BitmapDrawer(paint, canvas, yRef));
            return dstBitmap;
        }
    }

    // 検査例外を宣言せずにそのまま再送出する
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
