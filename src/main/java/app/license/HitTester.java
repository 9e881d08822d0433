/*
 * Picks a quad with a view ray. hitTest transforms four corners by a model matrix, builds their
 * unit plane normal, takes a view direction from the SceneGroup, and finds where the segment from
 * that direction to 10000 times it crosses the plane. The crossing counts as a hit only if it lies
 * on the inner side of all four edges. All working vectors are shared statics reused by every
 * call, so calls must not overlap.
 */
package app.license;

import android.opengl.Matrix;

import app.network.Point3;
import app.network.Vector3;

class HitTester {

    /**
     * Corners after the model matrix; only x, y and z are kept, and w is dropped without a divide.
     */
    static Point3[] screenPoints = new Point3[] {
            new Point3(0,0,0),
            new Point3(0,0,0),
            new Point3(0,0,0),
            new Point3(0,0,0)
    };

    static Vector3[] screenVerts = new Vector3[] {
            new Vector3(0,0,0),
            new Vector3(0,0,0),
            new Vector3(0,0,0),
            new Vector3(0,0,0)
    };

    static float[] coord = new float[4];

    static Vector3
            v1 = new Vector3(0,0,0),
            v2 = new Vector3(0,0,0),
            cross = new Vector3(0,0,0),
            viewDir = new Vector3(0,0,0),
            viewLen = new Vector3(0,0,0),
            vx = new Vector3(0,0,0),

            vj = new Vector3(0,0,0),
            vk = new Vector3(0,0,0),
            vh1 = new Vector3(0,0,0),
            vh2 = new Vector3(0,0,0),
            vh3 = new Vector3(0,0,0),

            cross1 = new Vector3(0,0,0),
            cross2 = new Vector3(0,0,0),
            cross3 = new Vector3(0,0,0),
            cross4 = new Vector3(0,0,0),

            vn1 = new Vector3(0,0,0),
            vn2 = new Vector3(0,0,0),
            vn3 = new Vector3(0,0,0),
            vn4 = new Vector3(0,0,0),

            vp2 = new Vector3(0,0,0),
            vp3 = new Vector3(0,0,0),
            vp4 = new Vector3(0,0,0),
            vp5 = new Vector3(0,0,0);

    /**
     * Unit normal from the cross product of the edges from corner 0 to corners 1 and 2; its sign
     * follows the corner winding.
     */
    private static void computeNormal()
    {
        Vector3.vectorBetween(v1, HitTester.screenPoints[0], HitTester.screenPoints[1]);
        Vector3.vectorBetween(v2, HitTester.screenPoints[0], HitTester.screenPoints[2]);
        Vector3.cross(cross, v1, v2);
        cross.normalize();
    }

    /**
     * quad holds packed x, y, z triples, and each becomes a point with w equal to 1 so the matrix
     * translation applies; more than four triples overrun screenPoints.
     */
    private static void transformQuad(float[] quad, float[] matrix)
    {
        final int len = quad.length / 3;

        float[][] points =  new float[len][4];
        for (int i = 0; i < len; i++) {
            points[i][0] = quad[i * 3];
            points[i][1] = quad[(i * 3) + 1];
            points[i][2] = quad[(i * 3) + 2];
            points[i][3] = 1;
        }

        int length = points.length;
        for (int i = 0; i < length; i++) {
            Matrix.multiplyMV(coord, 0, matrix, 0, points[i], 0);
            screenPoints[i].set(coord[0], coord[1], coord[2]);
        }
    }

    public static boolean hitTest(SceneGroup obj, float[] quad, float[] modelMatrix)
    {
        transformQuad(quad, modelMatrix);
        computeNormal();

        obj.projectTo(viewDir);

        HitTester.screenVerts[0].set(HitTester.screenPoints[0].x, HitTester.screenPoints[0].y, HitTester.screenPoints[0].z);
        HitTester.screenVerts[1].set(HitTester.screenPoints[1].x, HitTester.screenPoints[1].y, HitTester.screenPoints[1].z);
        HitTester.screenVerts[2].set(HitTester.screenPoints[2].x, HitTester.screenPoints[2].y, HitTester.screenPoints[2].z);
        HitTester.screenVerts[3].set(HitTester.screenPoints[3].x, HitTester.screenPoints[3].y, HitTester.screenPoints[3].z);

        // 視線ベクトルを10000倍に伸ばす
        HitTester.vx = HitTester.viewDir;
        // vx now refers to the viewDir object itself, so viewLen is viewDir scaled by 10000, the
        // far end of the tested segment.
        Vector3.scale(HitTester.viewLen, HitTester.vx, 10000);

        float t = -Vector3.dot(HitTester.vx, HitTester.cross);
        float b = Vector3.dot(HitTester.viewLen, HitTester.cross);

        if (t / b >= 0.0f) {
            return false;
        }

        // 面の頂点から視線の両端へのベクトル
        Vector3.subtract(HitTester.vj, HitTester.screenVerts[0], HitTester.vx);
        Vector3.subtract(HitTester.vk, HitTester.screenVerts[0], HitTester.viewLen);

        // Because the normal has unit length, f and d are the distances of the segment's two ends
        // from the quad plane.
        float f = Math.abs(Vector3.dot(HitTester.cross, HitTester.vj));
        float d = Math.abs(Vector3.dot(HitTester.cross, HitTester.vk));

        // Fraction of the way from vx to viewLen at which the plane is crossed; with f 1 and d 3
        // this gives 0.25, so vh3 is 0.75 vx plus 0.25 viewLen. If both ends lie in the plane, f
        // plus d is zero and lambda is NaN.
        float lambda = f / (f + d);

        // lambdaから交点の算出
        Vector3.scale(HitTester.vh1, HitTester.vx, 1.0f - lambda);
        Vector3.scale(HitTester.vh2, HitTester.viewLen, lambda);
        Vector3.add(HitTester.vh3, HitTester.vh1, HitTester.vh2);

        // 当たり判定2 外積ベクトルの同軸性

        // 面の辺ベクトル
        Vector3.subtract(HitTester.vp2, HitTester.screenVerts[1], HitTester.screenVerts[0]);
        Vector3.subtract(HitTester.vp3, HitTester.screenVerts[3], HitTester.screenVerts[1]);
        Vector3.subtract(HitTester.vp4, HitTester.screenVerts[2], HitTester.screenVerts[3]);
        Vector3.subtract(HitTester.vp5, HitTester.screenVerts[0], HitTester.screenVerts[2]);

        // 各頂点から交点へのベクトル
        Vector3.subtract(HitTester.vn1, HitTester.vh3, HitTester.screenVerts[1]);
        Vector3.subtract(HitTester.vn2, HitTester.vh3, HitTester.screenVerts[3]);
        Vector3.subtract(HitTester.vn3, HitTester.vh3, HitTester.screenVerts[2]);
        Vector3.subtract(HitTester.vn4, HitTester.vh3, HitTester.screenVerts[0]);

        // クロスプロダクト
        Vector3.cross(HitTester.cross1, HitTester.vp2, HitTester.vn1);
        HitTester.cross1.normalize();
        Vector3.cross(HitTester.cross2, HitTester.vp3, HitTester.vn2);
        HitTester.cross2.normalize();
        Vector3.cross(HitTester.cross3, HitTester.vp4, HitTester.vn3);
        HitTester.cross3.normalize();
        Vector3.cross(HitTester.cross4, HitTester.vp5, HitTester.vn4);
        HitTester.cross4.normalize();

        // 外積がすべて面の法線と一致すれば、交点は面の内側
        boolean p = Vector3.approxEquals(HitTester.cross, HitTester.cross1) &&
                Vector3.approxEquals(HitTester.cross, HitTester.cross2) &&
                Vector3.approxEquals(HitTester.cross, HitTester.cross3) &&
                Vector3.approxEquals(HitTester.cross, HitTester.cross4);

        return p;
    }
}
