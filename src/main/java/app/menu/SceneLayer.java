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
}
