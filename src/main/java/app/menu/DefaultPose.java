/*
 * Singleton giving the default pose: X and Y at zero, Z at PanelLayout's front depth, so (0, 0,
 * -4500).
 */
package app.menu;

/**
 * デフォルトの姿勢設定
 */
public final class DefaultPose {
    public static DefaultPose INSTANCE;

    static {
        new DefaultPose();
    }

    private DefaultPose() {
        INSTANCE = this;
    }

    public float[] defaultPose() {
        return new float[]{0.0f, 0.0f, PanelLayout.INSTANCE.getFrontZ()};
    }
}
