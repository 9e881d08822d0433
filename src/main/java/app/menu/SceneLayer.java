package app.menu;

/**
 * レイヤーの共通インターフェース
 */
public interface SceneLayer {
    /**
     * Hooks each layer implements. SceneLayerDefaults supplies empty bodies for the ones a layer
     * ignores.
     */
    void onModeChanged(scala.Enumeration.Value mode);
    void onReset();
    void onShow();
    void onHide();
    void onPause();
    void onAttach();
    void onResume();

    /** The view controller's names for the hooks above. */
    default void reset() { onReset(); }

    default void hide() { onHide(); }

    default void show() { onShow(); }

    /** The library is shown: the layers' resume hook. */
    default void showLibrary() { onResume(); }

    default void pause() { onPause(); }

    default void attach() { onAttach(); }

    default void changeMode(scala.Enumeration.Value mode) { onModeChanged(mode); }
}
