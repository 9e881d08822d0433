package app.network;

/** A point in 3-D space (the corners and centres that Vector3.vectorBetween measures between). */
public class Point3 {
    public float x;
    public float y;
    public float z;

    public Point3(float x, float y, float z) {
        set(x, y, z);
    }

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
