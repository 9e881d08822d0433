package jp.dalrezo.sdk.player;

/** Angle helpers of the panorama SDK: degrees to radians, and rounding to int. */
public final class StringResources {
    private StringResources() { }

    public static float convert(float degrees) {
        return (float) Math.toRadians(degrees);
    }

    public static int round(float value) {
        return Math.round(value);
    }
}
