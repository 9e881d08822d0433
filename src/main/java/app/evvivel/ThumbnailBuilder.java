/*
 * Composes a square thumbnail of side canvasSize on a gray background. The frame, squared by
 * toSquareBitmap, is drawn at the top-left, and the label rendered as a text row goes over its
 * top. The period description rows are stacked against the bottom edge. drawTextLines renders each
 * description line with TextBitmapRenderer, sums the row slots, and passes every index to
 * RowDrawer. Layers drawn later paint over earlier ones.
 */
package app.evvivel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.details.DownloadItem;
import app.details.PeriodFormatter;

import scala.runtime.RichInt$;

import scala.Predef$;

import scala.collection.Seq$;
import scala.collection.Seq;

// サムネイル画像を作成するためのクラス
// サムネイルは、縮小した画像と、ラベルおよび情報テキストの行で構成される
public class ThumbnailBuilder {
    public static ThumbnailBuilder MODULE$;
    private final int rowHeight;
    private final int canvasSize;

    static {
        new ThumbnailBuilder();
    }


    public ThumbnailBuilder() {
        // Each construction replaces the shared instance, and the static block creates the first
        // one when the class loads.
        MODULE$ = this;
        this.rowHeight = 38;
        this.canvasSize = 512;
    }

    // テキスト行をキャンバスの下端に揃えて描画
    private Canvas drawTextLines(Canvas canvas, Context context, DownloadItem downloadItem) {
        Paint paint = new Paint();
        // 期間を表す文字列を行ごとに取得
        PeriodFormatter formatter = new PeriodFormatter(context);
        // 各行をビットマップに描画し、それらを含むシーケンスを生成
        Seq bitmapRows = (Seq) formatter.describePeriod(downloadItem.getSession().currentSession())
                .map(new TextBitmapRenderer(), (scala.collection.generic.CanBuildFrom) Seq$.MODULE$.canBuildFrom());
        // 全ての行の合計の高さを計算
        int totalHeight = (this.getRowHeight() + BitmapRenderer.MODULE$.getPadding()) * (bitmapRows.length());
        // 各ビットマップをキャンバスに描画
        RichInt$.MODULE$
                .to$extension0(Predef$.MODULE$
                        .intWrapper(0), bitmapRows.length() - 1)
                .foreach$mVc$sp((scala.Function1) new RowDrawer(canvas, paint, bitmapRows, totalHeight));
        return canvas;
    }

    public int getRowHeight() {
        return rowHeight;
    }

    public int getCanvasSize() {
        return canvasSize;
    }

    // フレームとテキスト情報を含むサムネイル画像を作成
    public Bitmap renderThumbnail(Bitmap frame, DownloadItem downloadItem, Context context) {
        Paint paint = new Paint();
        int canvasSize = this.getCanvasSize();
        BitmapRenderer renderer = BitmapRenderer.MODULE$;
        // ラベルを画像化
        Bitmap labelBitmap = renderer.renderText(
                downloadItem.getLabel(),
                canvasSize,
                Color.WHITE,
                this.getRowHeight(),
                renderer.getPadding(),
                Color.GRAY);
        // フレームをキャンバスサイズの正方形に合わせる
        Bitmap frameBitmap = renderer.toSquareBitmap(frame, canvasSize);
        Bitmap bitmap = Bitmap.createBitmap(canvasSize, canvasSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = renderer.createCanvas(bitmap, Color.GRAY);
        // フレームをキャンバスに描画
        canvas.drawBitmap(frameBitmap, 0, 0, paint);
        // ラベルと情報テキストを描画
        canvas.drawBitmap(labelBitmap, 0, 0, paint);
        drawTextLines(canvas,  context, downloadItem);
        return bitmap;
    }
}
