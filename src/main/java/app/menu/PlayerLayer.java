/*
 * Owns at most one PlayerScene, created lazily from a PanoramaLayout the first time a movie is
 * played. play sets MoviePlayer's mode, makes the host the request's listener, and either creates
 * the scene or reconfigures the existing one with the new request. startItems deactivates the
 * scene and stopItems activates it; before the first play both do nothing because the Option is
 * empty. All SceneLayer hooks forward to SceneLayerDefaults and have no effect.
 */
package app.menu;

import android.app.Activity;

import app.logging.VrLog;
import app.vr.view.DefaultViewController;
import app.evvivel.MoviePlayerData;

import scala.runtime.BoxedUnit;

import java.io.Serializable;

import jp.dalrezo.sdk.player.MoviePlayer;

import scala.Option;
import scala.None$;
import scala.Some;

import app.license.PanoramaLayout;
import app.license.PlayerScene;

/**
 * ムービー再生用のレイヤー実装クラス
 */
public class PlayerLayer implements SceneLayer {
    /**
     * Not final: the first play replaces the initial value with a new Some holding the created
     * model.
     */
    private Option<PlayerScene> items;
    /**
     * Factory for the scene; createModel is called at most once per layer.
     */
    private final PanoramaLayout player;

    public PlayerLayer(Activity activity, PanoramaLayout player) {
        this.player = player;
        SceneLayerDefaults.init(this);
        // Starts empty; the cast only adapts None's type to Option<PlayerScene>.
        this.items = (Option<PlayerScene>) (Option) None$.MODULE$;
    }

    private Option<PlayerScene> getItems() {
        return this.items;
    }

    private void setItems(Option<PlayerScene> dataStream) {
        this.items = dataStream;
    }

    public void startItems() {
        final class StartItems extends h6.l_2 implements Serializable {
            public StartItems(PlayerLayer outer) {
            }

            @Override
            public final Object apply_2(Object A1) {
                applyItem((PlayerScene) A1);
                return BoxedUnit.UNIT;
            }

            /**
             * startItems makes the scene inactive; while there is no scene yet, foreach skips the
             * action.
             */
            public final void applyItem(PlayerScene playerScene) {
                playerScene.deactivate();
            }
        }
        getItems().foreach(new StartItems(this));
    }

    public void play(final MoviePlayerData request, final DefaultViewController host) {
        MoviePlayer.setMode(2);
        // Set before the scene is created or reconfigured, so the request already names the host
        // as listener when the scene receives it.
        request.listener = host;
        VrLog.debug("@@@MoviePlayer@@@url = " + request.url);
        // The first call creates and stores the scene and every later call reuses it; playing two
        // URLs in a row creates one scene and reconfigures it once.
        if (getItems().isEmpty()) {
            setItems(new Some<>(this.player.createModel(request)));
        } else {
            final class PlayRequest extends h6.l_2 implements Serializable {
                /**
                 * Captures the request so the function object can pass it to reconfigure.
                 */
                private final MoviePlayerData request;

                public PlayRequest(PlayerLayer outer, MoviePlayerData request) {
                    this.request = request;
                }

                @Override
                public final Object apply_2(Object A1) {
                    applyItem((PlayerScene) A1);
                    return BoxedUnit.UNIT;
                }

                public final void applyItem(PlayerScene playerScene) {
                    playerScene.reconfigure(this.request);
                }
            }
            getItems().foreach(new PlayRequest(this, request));
        }
    }

    @Override
    public void onModeChanged(scala.Enumeration.Value mode) {
        SceneLayerDefaults.modeChanged(this, mode);
    }

    @Override
    public void onReset() {
        SceneLayerDefaults.reset(this);
    }

    public void stopItems() {
        final class StopItems extends h6.l_2 implements Serializable {
            public StopItems(PlayerLayer outer) {
            }

            @Override
            public final Object apply_2(Object A1) {
                applyItem((PlayerScene) A1);
                return BoxedUnit.UNIT;
            }

            public final void applyItem(PlayerScene playerScene) {
                // stopItems activates the scene, the opposite of startItems.
                playerScene.activate();
            }
        }
        getItems().foreach(new StopItems(this));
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
        SceneLayerDefaults.attach(this);
    }

    @Override
    public void onResume() {
        SceneLayerDefaults.resume(this);
    }
}
