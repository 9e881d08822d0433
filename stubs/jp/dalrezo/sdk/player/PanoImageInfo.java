/*
 * Stand-in for the NTT PCE engine's view-info record (tile buffer index, resolution index and
 * tile origin), part of the closed SDK data the PCE player reads.
 */
package jp.dalrezo.sdk.player;

public class PanoImageInfo {
    private final long index;
    private final long resolution;
    private final long effectCount;
    private float x, y;

    public PanoImageInfo(long index, long resolution, long effectCount) {
        this.index = index;
        this.resolution = resolution;
        this.effectCount = effectCount;
    }

    public long getIndex() { return index; }
    public long getResolution() { return resolution; }
    public float getX() { return x; }
    public float getY() { return y; }
}
