/*
 * Measures a ScaleHost view. It reads the host's image size and takes a box from the measure specs
 * with View.getDefaultSize. It fits the image to that box with ImageScaler for the host's scale
 * type and reports the result through setMeasuredDimension2. attach does nothing.
 */
package app.video.gesture;

import android.view.View;

import scala.Tuple2$mcII$sp;
import scala.Tuple2;
import scala.MatchError;

public abstract class ImageViewMeasurer {
    public static void attach(ScaleHost host) {};
    public static void onMeasure(ScaleHost host, int widthMeasureSpec, int heightMeasureSpec) {
        Tuple2<Object, Object> imageSize = host.getImageSize();
        Tuple2<Object, Object> result;
        // A null image size throws MatchError before any size is read.
        if (imageSize == null) {
            throw new MatchError(imageSize);
        }
        int imageWidth = imageSize._1$mcI$sp();
        int imageHeight = imageSize._2$mcI$sp();
        result = new Tuple2$mcII$sp(imageWidth, imageHeight);
        int widthActual = result._1$mcI$sp();
        int heightActual = result._2$mcI$sp();

        // getDefaultSize returns the image side for an UNSPECIFIED spec and the spec size for
        // AT_MOST or EXACTLY. A 1920x1080 image with two 1000 specs gives a 1000x1000 box.
        int width = View.getDefaultSize(widthActual, widthMeasureSpec);
        int height = View.getDefaultSize(heightActual, heightMeasureSpec);
        Tuple2<Object, Object> tempResult = ImageScaler.MODULE$.calculateTargetSize(
                widthActual, heightActual,
                width, height,
                host.getScaleType()
        );
        Tuple2<Object, Object> resultSize;
        if (tempResult == null) {
            throw new MatchError(tempResult);
        }
        int widthSize = tempResult._1$mcI$sp();
        int heightSize = tempResult._2$mcI$sp();
        resultSize = new Tuple2$mcII$sp(widthSize, heightSize);
        // With FillScale the reported size can exceed the box, for example 1777x1000 for the box
        // above.
        host.setMeasuredDimension2(resultSize._1$mcI$sp(), resultSize._2$mcI$sp());

    };
}
