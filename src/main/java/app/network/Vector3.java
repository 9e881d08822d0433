/*
 * Mutable three-component float vector. Its static helpers write into a result vector supplied by
 * the caller instead of allocating one. Each helper works out all components before calling set,
 * so the result object may also be one of the operands.
 */
package app.network;

import jp.dalrezo.sdk.player.StringResources;

public class Vector3 {

    public float x;
    public float y;
    public float z;

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static void add(Vector3 result, Vector3 left, Vector3 right) {
        float x = left.x + right.x;
        float y = left.y + right.y;
        float z = left.z + right.z;
        result.set(x, y, z);
    }

    /**
     * All three components go into locals before set, so result may be left or right. Example:
     * (1,0,0) × (0,1,0) gives x = 0, y = 0, z = 1.
     */
    public static void cross(Vector3 result, Vector3 left, Vector3 right) {
        float x = left.y * right.z - left.z * right.y;
        float y = left.z * right.x - left.x * right.z;
        float z = left.x * right.y - left.y * right.x;
        result.set(x, y, z);
    }

    public static float dot(Vector3 first, Vector3 second) {
        return first.x * second.x + first.y * second.y + first.z * second.z;
    }

    /**
     * Passes each component of both vectors through StringResources.round and compares them in x,
     * y, z order. It reports false at the first mismatch.
     */
    public static boolean approxEquals(Vector3 first, Vector3 second) {
        boolean equal = true;
        if(StringResources.round(first.x) != StringResources.round(second.x)) {
            equal = false;
        } else if(StringResources.round(first.y) != StringResources.round(second.y)) {
            equal = false;
        } else if(StringResources.round(first.z) != StringResources.round(second.z)) {
            equal = false;
        }

        return equal;
    }

    public static void vectorBetween(Vector3 result, Point3 from, Point3 to) {
        result.set(to.x - from.x, to.y - from.y, to.z - from.z);
    }

    public static void scale(Vector3 result, Vector3 source, float factor) {
        result.set(source.x * factor, source.y * factor, source.z * factor);
    }

    public static void subtract(Vector3 result, Vector3 left, Vector3 right) {
        result.set(left.x - right.x, left.y - right.y, left.z - right.z);
    }

    public float length() {
        return (float)Math.pow((double)(this.x * this.x + this.y * this.y + this.z * this.z), 0.5D);
    }

    /**
     * Divides each component by the length in double precision. A zero vector gives 0/0, so every
     * component becomes NaN.
     */
    public void normalize() {
        double len = (double)this.length();
        this.x = (float)((double)this.x / len);
        this.y = (float)((double)this.y / len);
        this.z = (float)((double)this.z / len);
    }

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
