/*
 * Wraps a help image in a SceneGroup that the view controller adds to the VR device and switches
 * on and off. The constructor decodes the image from the application's resources. init registers
 * the group through onAttach, and show and hide activate or deactivate it. The hooks onShow,
 * onHide, onPause, onResume, onReset and onModeChanged forward to SceneLayerDefaults, whose bodies
 * are empty, so they leave the group untouched.
 */
package app.menu;

import android.content.Context;
import android.graphics.BitmapFactory;

import app.logging.DrawableIds;
import app.vr.view.DefaultViewController;

import app.license.SceneGroup;

/**
 * ヘルプのレイヤー実装クラス
 */
public class HelpLayer implements SceneLayer {
    private final DefaultViewController host;
    private final Context context;
    private final SceneGroup help;

    public HelpLayer(DefaultViewController host) {
        this.host = host;
        SceneLayerDefaults.init(this);
        this.context = host.getActivity().getApplicationContext();
        this.help = new SceneGroup(getContext(), BitmapFactory.decodeResource(getContext().getResources(), DrawableIds.helpImage));
    }

    private Context getContext() {
        return this.context;
    }

    private SceneGroup getHelp() {
        return this.help;
    }

    public void showHelp() {
        getHelp().activate();
    }

    @Override
    public void onModeChanged(scala.Enumeration.Value mode) {
        SceneLayerDefaults.modeChanged(this, mode);
    }

    @Override
    public void onReset() {
        SceneLayerDefaults.reset(this);
    }

    public void hideHelp() {
        getHelp().deactivate();
    }

    @Override
    public void onShow() {
        SceneLayerDefaults.show(this);
    }

    @Override
    public void onHide() {
        SceneLayerDefaults.hide(this);
    }

    @Override
    public void onPause() {
        SceneLayerDefaults.pause(this);
    }

    @Override
    public void onAttach() {
        this.host.getVrDevice().addModel(getHelp());
    }

    /** The view controller's names: the panel is added, shown and hidden. */
    public void init() {
        onAttach();
    }

    /**
     * Overrides the interface default, which would call onShow; here show activates the help group
     * instead.
     */
    @Override
    public void show() {
        showHelp();
    }

    @Override
    public void hide() {
        hideHelp();
    }

    @Override
    public void onResume() {
        SceneLayerDefaults.resume(this);
    }
}
