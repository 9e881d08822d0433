/*
 * Tests whether the line through the origin along the SceneGroup's view direction passes within a
 * sphere's radius of its center.
 */
package app.license;

import app.network.Point3;
import app.network.Vector3;

class RangeCheck {

    static Vector3 viewDir = new Vector3(0, 0, 0);

    static Vector3 vx = new Vector3(0, 0, 0);
    static Vector3 viewLen = new Vector3(0, 0, 0);
    static Vector3 vi = new Vector3(0, 0, 0);
    static Vector3 vj = new Vector3(0, 0, 0);

    public static boolean isWithinRange(SceneGroup obj, TexturedSphere sphere)
    {
        obj.projectTo(RangeCheck.viewDir);

        // 視線ベクトルを10000倍に伸ばす
        RangeCheck.vx = RangeCheck.viewDir;
        Vector3.scale(RangeCheck.viewLen, RangeCheck.vx, 10000);

        float[] center = sphere.center;
        Vector3.vectorBetween(RangeCheck.vi,
                new Point3(center[0], center[1], center[2]), // 貰ってきた値
                new Point3(0, 0, 0) // 原点
        );

        Vector3.cross(RangeCheck.vj, RangeCheck.viewLen, RangeCheck.vi);
        // The length of viewLen cross vi divided by the length of viewLen is the center's
        // perpendicular distance from that line, so the 10000 scaling cancels out; a center 3
        // units off the line is inside a sphere of radius 3.
        float f = RangeCheck.vj.length() / RangeCheck.viewLen.length();

        if (f <= sphere.radius) {
            return true;
        }
        return false;
    }
}
