package app.network;

/** Second name of a scene point (Texturable). */
public class Point3 extends Texturable {
    public Point3(float x, float y, float z) {
        super(x, y, z);
    }
}
