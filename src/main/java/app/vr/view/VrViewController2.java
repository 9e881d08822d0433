/*
 * Drives a VR movie screen on top of DefaultViewController and owns one VrPlayer, created in the
 * constructor and released in destroy. Moving to the library or settings, or pausing, disables the
 * player after the superclass step. Resuming or entering the movie in VR mode re-enables it
 * through onFocusChanged. The player reports back through this controller as its listener: onIdle
 * marks the model ready, and onEnded chooses between returning to the library and the superclass
 * handling. The create methods supply the observer, movie view and panel collections.
 */
package app.vr.view;

import android.app.Activity;

import drm.vr.VrSink;
import app.license.PanoramaLayout;
import app.logging.VrLog;
import app.menu.HelpLayer;
import app.menu.InfoLayer;
import app.menu.MenuScreen;
import app.menu.ModeSwitchLayer;
import app.menu.ModelListLayer;
import app.menu.MoviePresenter;
import app.menu.SceneLayer;
import app.player.VrPlayer;
import app.player.VrPlayerListener;
import app.ui.PlayerController;
import app.ui.VideoController;
import app.ui.VrController;
import app.evvivel.MoviePlayerData;

import scala.runtime.AbstractFunction0;
import h6.l_2;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

import scala.Option;
import scala.Predef$;
import scala.Some;

import scala.collection.Seq$;
import scala.collection.Seq;
import scala.reflect.ClassTag$;

public class VrViewController2 extends DefaultViewController implements VrPlayerListener {
    /**
     * Starts false and becomes true only in onIdle; onEnded passes it to FinishChecker.
     */
    private boolean modelReady;
    private final VrPlayer player;
    private boolean isModelReady() {
        return modelReady;
    }

    private void setModelReady(boolean modelReady) {
        this.modelReady = modelReady;
    }

    public VrViewController2(Activity activity, PanoramaLayout panoramaLayout) {
        super(activity, panoramaLayout);
        // The player is built from the activity and given interval 1200 before it is stored in the
        // final field, so every later call sees the configured instance.
        VrPlayer newPlayer = VrPlayer.create(super.getActivity());
        newPlayer.setInterval(1200);
        this.player = newPlayer;
        this.modelReady = false;
	}

    @Override
    public void pauseWhenPlaying() {
        super.pauseWhenPlaying();
        getPlayer().setEnabled(false);
    }

    @Override
    public void onIdle() {
        setModelReady(true);
    }

    @Override
    public void resume() {
        VrLog.debug("@@@VrViewController::resume@@@");
        super.resume();
        // Only in VR mode does resume re-enable the player, through onFocusChanged(true);
        // otherwise the player keeps whatever enabled state earlier calls left.
        if (super.getVrDevice().isVrMode()) {
            onFocusChanged(true);
        }
    }

    @Override
    public void onFocusChanged(final boolean focused) {
        // Captures the focus flag so runIfPlaying can run it later. Both apply paths end in
        // apply$mcV$sp, which sets the player's enabled state to that flag.
        class SetPlayerFocus extends AbstractFunction0<Object> implements Serializable {
            private final boolean enabled;
            public SetPlayerFocus(boolean enabled) {
                this.enabled = enabled;
            }
            @Override
            public final Object apply() {
                apply_2();
                return BoxedUnit.UNIT;
            }
            public final void apply_2() {
                apply$mcV$sp();
                return;
            }
            @Override
            public void apply$mcV$sp() {
                getPlayer().setEnabled(enabled);
            }
        }

        runIfPlaying(new SetPlayerFocus(focused));

    }

    public VrPlayer getPlayer() {
        return player;
    }

    @Override
    public void onEnded() {
        VrLog.debug("@@@VrViewController::onMovieFinish@@@");
        // FinishChecker combines VR mode, the finished flag and model readiness; only its three
        // derived flags steer the branch below.
        FinishChecker finishChecker = new FinishChecker(super.getVrDevice().isVrMode(), isFinished(), isModelReady());

        boolean isFinished = finishChecker.isFinished();
        boolean isPaused = finishChecker.isPaused();
        boolean isLooping = finishChecker.isLooping();
        // The library path runs only when the movie finished and is neither paused nor looping.
        // For example, finished, not paused and looping goes to super.onEnded instead.
        if ((true == isFinished) && (false == isPaused) && (false == isLooping)) {
            // The position is reset to 0 first, then every observer layer receives onHide before
            // the screen switches.
            setPosition(0L);
            class HideScene extends l_2 implements Serializable {
                public final void apply(SceneLayer scene) {
                    scene.onHide();
                }

                @Override
                public final Object apply_2(Object v1) {
                    apply((SceneLayer) v1);
                    return BoxedUnit.UNIT;
                }

                public HideScene(VrViewController2 outer) {
                }
            }
            l_2 hideScene = new HideScene(this);
            getObservers().foreach(hideScene);
            // changeToLibrary also disables the player, so the sink is started only after the
            // player is already off.
            changeToLibrary();
            class StartSink extends l_2 implements Serializable {
                public final void apply(VrSink sink) {
                    sink.startSink();
                }

                @Override
                public final Object apply_2(Object v1) {
                    apply((VrSink) v1);
                    return BoxedUnit.UNIT;
                }

                public StartSink(VrViewController2 outer) {
                }
            }
            l_2 startSink = new StartSink(this);
            // The VrSink comes from the activity through the d4 chain; when the Option is empty,
            // no sink is started.
            Option<VrSink> sink = d4.d_2.MODULE$.a(super.getActivity()).a(ClassTag$.MODULE$.apply(VrSink.class), d4.b_2.MODULE$.a());
            sink.foreach(startSink);

        }
        else {
            super.onEnded();
        }
        BoxedUnit unit = BoxedUnit.UNIT;
    }

    @Override
    public void showPanels(){
        // Each movie view (VideoController, then VrController) is shown, then the HelpLayer is
        // hidden if the panel Option holds one.
        class ShowPlayer extends l_2 implements Serializable {
            public final void apply(PlayerController player) {
                player.show();
            }

            @Override
            public final Object apply_2(Object v1) {
                apply((PlayerController) v1);
                return BoxedUnit.UNIT;
            }

            public ShowPlayer(VrViewController2 outer) {
            }
        }
        l_2 showPlayer = new ShowPlayer(this);
        getMovieViews().foreach(showPlayer);
        class HideHelp extends l_2 implements Serializable {
            public final void apply(HelpLayer help) {
                help.hideHelp();
            }

            @Override
            public final Object apply_2(Object v1) {
                apply((HelpLayer) v1);
                return BoxedUnit.UNIT;
            }

            public HideHelp(VrViewController2 outer) {
            }
        }
        l_2 hideHelp = new HideHelp(this);
        getPanels().foreach(hideHelp);
    }

    @Override
    public void changeToLibrary() {
        super.changeToLibrary();
        getPlayer().setEnabled(false);
    }

    @Override
    public void changeToMovie() {
        VrLog.debug("@@@VrViewController::changeMovie@@@");
        super.changeToMovie();
        if (super.getVrDevice().isVrMode()) {
            onFocusChanged(true);
        }
    }

    @Override
    public void changeToSetting() {
        super.changeToSetting();
        getPlayer().setEnabled(false);
    }

    @Override
    public void destroy() {
        super.destroy();
        getPlayer().release();
    }


    @Override
    public scala.collection.immutable.List<SceneLayer> createObservers() {
        // The order of this list is the order in which foreach visits the observers in onEnded and
        // dispatchEvent.
        Seq<SceneLayer> createdArr = Seq$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new SceneLayer[] {
                new ModelListLayer(this),
                new MoviePresenter(this),
                new ModeSwitchLayer(this),
                new MenuScreen(this), new InfoLayer(this)
        }));
        return createdArr.toList();
    }

    @Override
    public scala.collection.immutable.List<PlayerController> createMovieViews() {
        Seq<PlayerController> createdInterface = Seq$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new PlayerController[] {
                new VideoController(this),
                new VrController(this)
        }));
        return createdInterface.toList();
    }

    @Override
    public Option<HelpLayer> createPanels() {
        // createPanels always returns a Some holding a fresh HelpLayer bound to this controller.
        Option<HelpLayer> helpPanel = new Some<>(new HelpLayer(this));
        return helpPanel;
    }

    @Override
    public void initModels() {
        VrLog.debug("@@@VrViewController::initModel");
        super.initModels();
        // The controller registers itself as the VrPlayerListener, then the player starts disabled
        // until a focus change or movie change enables it.
        getPlayer().setListener(this);
        getPlayer().setEnabled(false);
    }

    @Override
    public void dispatchEvent(MoviePlayerData Event) {
        // Superclass dispatch runs first; only then does each observer receive an ObserverBinder
        // carrying this event.
        super.dispatchEvent(Event);
        // pass the event's intent to every observer that is a MoviePresenter
        getObservers().foreach(new ObserverBinder(this, Event));

    }
}
