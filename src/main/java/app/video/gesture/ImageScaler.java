/*
 * Computes the size at which to draw an image inside a width by height box for a given scale type;
 * ImageViewMeasurer uses the result as the measured size. The single instance lives in MODULE$.
 */
package app.video.gesture;

import scala.Tuple2$mcII$sp;
import scala.Tuple2;
import scala.MatchError;

public final class ImageScaler {

    public Tuple2<Object, Object> calculateTargetSize(int imageWidth, int imageHeight, int width, int height, ScaleHost.ScaleType scaleType) {
        Tuple2$mcII$sp result;
        // If either image side is zero or negative, the box itself is returned unchanged.
        if (imageWidth <= 0 || imageHeight <= 0) {
            result = new Tuple2$mcII$sp(width, height);
        } else {
            // Comparing cross products compares the aspect ratios without dividing: widthSurface
            // greater than heightSurface means the image is wider than the box.
            int widthSurface = imageWidth * height;
            int heightSurface = imageHeight * width;
            if (ScaleHost.OriginalScale.MODULE$.equals(scaleType)) {
                result = new Tuple2$mcII$sp(imageWidth, imageHeight);
            } else if (ScaleHost.FitScale.MODULE$.equals(scaleType)) {
                // Fit keeps the whole image visible. For a 1920x1080 image in a 1000x1000 box, the
                // products are 1920000 and 1080000, giving (1000, 1080000 / 1920) = (1000, 562)
                // after integer division.
                if (widthSurface > heightSurface) {
                    result = new Tuple2$mcII$sp(width, heightSurface / imageWidth);
                } else if (widthSurface < heightSurface) {
                    result = new Tuple2$mcII$sp(widthSurface / imageHeight, height);
                } else {
                    result = new Tuple2$mcII$sp(width, height);
                }
            } else if (ScaleHost.FillScale.MODULE$.equals(scaleType)) {
                // Fill covers the box and can exceed it. The same 1920x1080 image in a 1000x1000
                // box gives (1920000 / 1080, 1000) = (1777, 1000).
                if (widthSurface > heightSurface) {
                    result = new Tuple2$mcII$sp(widthSurface / imageHeight, height);
                } else if (widthSurface < heightSurface) {
                    result = new Tuple2$mcII$sp(width, heightSurface / imageWidth);
                } else {
                    result = new Tuple2$mcII$sp(width, height);
                }
            } else {
                // Any other type, including null, throws MatchError.
                throw new MatchError(scaleType);
            }
        }
        return result;
    }

    private ImageScaler() {
        // The static initializer runs this once when the class loads, which sets MODULE$.
        MODULE$ = this;
    }

    static {
        new ImageScaler();
    }

    public static ImageScaler MODULE$;
}
