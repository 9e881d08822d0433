package app.network;

/** A point in scene space (x, y, z) that vectors are measured between. */
public class Texturable {
    public float x;
    public float y;
    public float z;

    public Texturable(float x, float y, float z) {
        set(x, y, z);
    }

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
