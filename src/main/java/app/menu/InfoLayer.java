/*
 * Keeps one textured rectangle panel, 3000 by 2000, placed at DefaultPose's (0, 0, -4500).
 * onAttach adds it to the VR device and leaves it inactive. onReset aligns it to the view and
 * activates it, onModeChanged deactivates it, and onHide only realigns it. The remaining hooks
 * forward to SceneLayerDefaults and do nothing.
 */
package app.menu;

import android.content.Context;

import app.vr.view.DefaultViewController;

import app.license.TextureRect;

/**
 * パネルのレイヤー実装クラス
 */
public class InfoLayer implements SceneLayer {
    private final DefaultViewController host;
    private final Context context;
    private final TextureRect panel;

    public InfoLayer(DefaultViewController host) {
        this.host = host;
        SceneLayerDefaults.init(this);
        this.context = host.getActivity().getApplicationContext();
        this.panel = new TextureRect(getContext(), -6710887, DefaultPose.INSTANCE.defaultPose(), 3000.0f, 2000.0f);
    }

    private TextureRect getPanel() {
        return this.panel;
    }

    private Context getContext() {
        return this.context;
    }

    @Override
    public void onModeChanged(scala.Enumeration.Value mode) {
        getPanel().deactivate();
    }

    @Override
    public void onReset() {
        getPanel().alignToView();
        getPanel().activate();
    }

    @Override
    public void onShow() {
        SceneLayerDefaults.show(this);
    }

    @Override
    public void onHide() {
        getPanel().alignToView();
    }

    @Override
    public void onPause() {
        SceneLayerDefaults.pause(this);
    }

    @Override
    public void onAttach() {
        this.host.getVrDevice().addModel(getPanel());
        // Right after registration the panel stays inactive until onReset activates it.
        getPanel().deactivate();
    }

    @Override
    public void onResume() {
        SceneLayerDefaults.resume(this);
    }
}
