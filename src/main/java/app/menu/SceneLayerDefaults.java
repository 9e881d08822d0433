package app.menu;

/**
 * SceneLayer のデフォルト実装
 */
public abstract class SceneLayerDefaults {

    /**
     * The class is abstract, so it cannot be instantiated. Every helper here is empty, so
     * delegating to one has no effect.
     */
    public static void init(SceneLayer self) {
        // nothing to do
    }

    public static void resume(SceneLayer self) {
        // nothing to do
    }

    public static void show(SceneLayer self) {
        // nothing to do
    }

    public static void pause(SceneLayer self) {
        // nothing to do
    }

    public static void modeChanged(SceneLayer self, scala.Enumeration.Value mode) {
        // nothing to do
    }

    public static void attach(SceneLayer self) {
        // nothing to do
    }

    public static void hide(SceneLayer self) {
        // nothing to do
    }

    public static void reset(SceneLayer self) {
        // nothing to do
    }
}
