package app.video.gesture;

import android.view.View;

import q5.f2_2;
import q5.i2_2;
import q5.x0_2;

public abstract class ImageViewMeasurer {
    public static void attach(ScaleHost host) {};
    /**
     * Each dimension is first resolved against its measure spec. The results, with the image size,
     * are then passed to ImageScaler with the host's scale type.
     */
    public static void onMeasure(ScaleHost host, int widthMeasureSpec, int heightMeasureSpec) {
        i2_2<Object, Object> imageSize = host.getImageSize();
        i2_2<Object, Object> result;
        if (imageSize == null) {
            // A null image size throws before anything is measured.
            throw new x0_2(imageSize);
        }
        int imageWidth = imageSize.b();
        int imageHeight = imageSize.k();
        result = new f2_2(imageWidth, imageHeight);
        int widthActual = result.b();
        int heightActual = result.k();

        // getDefaultSize gives the spec size for AT_MOST and EXACTLY, and the image size for
        // UNSPECIFIED.
        int width = View.getDefaultSize(widthActual, widthMeasureSpec);
        int height = View.getDefaultSize(heightActual, heightMeasureSpec);
        i2_2<Object, Object> tempResult = ImageScaler.MODULE$.calculateTargetSize(
                widthActual, heightActual,
                width, height,
                host.getScaleType()
        );
        i2_2<Object, Object> resultSize;
        if (tempResult == null) {
            throw new x0_2(tempResult);
        }
        int widthSize = tempResult.b();
        int heightSize = tempResult.k();
        resultSize = new f2_2(widthSize, heightSize);
        // Must run inside onMeasure, since it sets the measured dimension.
        host.setMeasuredDimension2(resultSize.b(), resultSize.k());

    };
}
