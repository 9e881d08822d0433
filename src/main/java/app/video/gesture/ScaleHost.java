/*
 * Contract a view implements so that ImageViewMeasurer can size it: provide the image size as an
 * int pair, report the scale type and accept the measured size. Each ScaleType class keeps a
 * shared instance in MODULE$, which the scale code compares against.
 */
package app.video.gesture;

import scala.Tuple2;

public interface ScaleHost {

    public interface ScaleType {};
    public static class FitScale implements ScaleType{
        public static FitScale MODULE$;
        /**
         * Every construction, including the static one, replaces MODULE$.
         */
        public FitScale() {
            MODULE$ = this;
        }
        static {
            new FitScale();
        }
    }
    public static class FillScale implements ScaleType{
        public static FillScale MODULE$;
        public FillScale() {
            MODULE$ = this;
        }
        static {
            new FillScale();
        }
    }
    public static class OriginalScale implements ScaleType{
        public static OriginalScale MODULE$;
        public OriginalScale() {
            MODULE$ = this;
        }
        static {
            new OriginalScale();
        }
    }

    Tuple2<Object, Object> getImageSize();
    ScaleType getScaleType();
    void setMeasuredDimension2(int width, int height);
}
