package jp.dalrezo.sdk.player;

/**
 * Small numeric helpers of the panorama player SDK.
 * round: to the nearest integer, so Vector3.approxEquals tells whether two unit cross products
 * point the same way (the point-in-quad test of HitTester). convert: degrees to radians for the
 * engine's view area (180 -> PI, 90 -> PI/2).
 */
public final class StringResources {
    private StringResources() {
    }

    public static int round(float value) {
        return Math.round(value);
    }

    public static float convert(float degrees) {
        return (float) Math.toRadians(degrees);
    }
}
