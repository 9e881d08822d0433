/*
 * Coordinates a panorama video screen: it owns the scene layers, the player views and the optional
 * help panels, moves them between library, setting and movie modes, and reacts to the media
 * player's callbacks. The current mode, the saved playback position and the finished flag are
 * shared with the pause and seek helper classes, which reach back through this controller. A
 * typical run is construction in movie mode, then initModels and initMovie, then dispatchEvent.
 * onPrepared later attaches the player to the views and, after a one-second wait, seeks to the
 * saved position and plays. pauseWhenPlaying stores the position, and resume restores the mode
 * without starting playback.
 */
package app.vr.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.Toast;

import app.license.PanoramaLayout;
import app.logging.VrLog;
import app.menu.HelpLayer;
import app.menu.PlayerLayer;
import app.menu.SceneLayer;
import app.ui.PlayerController;
import app.ui.VideoController;
import app.evvivel.MoviePlayerData;
import app.webview.WebDialogBuilder;
import scala.collection.immutable.Nil$;
import scala.collection.immutable.List;
import scala.collection.immutable.List$;
import scala.Predef$;
import scala.Option;
import scala.None$;
import scala.Enumeration;
import scala.Function0;
import jp.dalrezo.sdk.player.MediaPlayer2;
import jp.dalrezo.sdk.player.PlayerListener;
import provider.PlayerProvider;
import registry.RightsRegistry;
import registry.Schedulers;
import scala.runtime.AbstractFunction0;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;
import scala.runtime.BoxedUnit;
import drm.vr.VrSink;
import scala.reflect.ClassTag$;
import scala.collection.mutable.StringBuilder;
import scala.util.Try$;

import java.io.Serializable;

public class DefaultViewController implements PlayerListener {

    private final Activity activity;
    private final PanoramaLayout vrDevice;
    /**
     * Last playback position, saved by SavePositionAction on pause and sought to by onPrepared. It
     * starts at 0, so the first start seeks to position 0.
     */
    private long position;
    /**
     * Built in the constructor from the same activity and layout. Its items start in library and
     * setting modes and stop in movie mode, and dispatchEvent hands playback data to it.
     */
    private final PlayerLayer modeManager;
    /**
     * Scene layers told about every mode change; this class leaves the list empty unless
     * createObservers is overridden.
     */
    private final List<SceneLayer> observers;
    private final List<PlayerController> movieViews;
    private final Option<HelpLayer> panels;
    /**
     * Created lazily by getModes. It is volatile so that a thread which sees it non-null also sees
     * the fully built object.
     */
    private volatile PlaybackModes modes;
    /**
     * Loading dialog shown by showDialogIfNeeded; dismissDialog closes it on prepare, error, end,
     * pause and destroy.
     */
    private final Dialog loadingDialog;
    /**
     * When true, onEnded leaves the activity open. It is false at start, set true by resume, and
     * set false again once onPrepared starts playback.
     */
    private boolean finished;
    /**
     * One of the PlaybackModes values. refreshMode and isMovieMode read it, and each changeTo
     * method writes it as its last step.
     */
    private Enumeration.Value currentMode;

    private Dialog getLoadingDialog() {
        return loadingDialog;
    }

    /**
     * Creates the mode set at most once: the null check inside the lock stops two threads that
     * both saw null from building two different sets.
     */
    private PlaybackModes createModes() {
        synchronized(this) {
            if (modes == null) {
                modes = new PlaybackModes();
            }
            BoxedUnit unit = BoxedUnit.UNIT;
        }

        return modes;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public List<PlayerController> getMovieViews() {
        return this.movieViews;
    }

    public Enumeration.Value getCurrentMode() {
        return this.currentMode;
    }

    public void setCurrentMode(Enumeration.Value mode) {
        this.currentMode = mode;
    }

    /**
     * Resets every scene layer and leaves the mode and the player views as they are.
     */
    public void pauseObservers() {
        final class ResetObserver extends AbstractFunction1 implements Serializable {
            public ResetObserver(DefaultViewController controller) {
            }

            @Override
            public final Object apply(Object item) {
                apply((SceneLayer) item);
                return BoxedUnit.UNIT;
            }

            public final void apply(SceneLayer layer) {
                layer.reset();
            }
        }
        this.getObservers().foreach(new ResetObserver(this));
    }

    /**
     * Pauses only in movie mode. PauseTask saves each player's position into this controller,
     * pauses every player view and dismisses the loading dialog.
     */
    public void pauseWhenPlaying() {
        this.runIfPlaying(new PauseTask(this));
    }

    public PlayerLayer getModeManager() {
        return this.modeManager;
    }

    public long getPosition() {
        return this.position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    /**
     * Does nothing in this class.
     */
    public void onIdle() {
    }

    /**
     * Re-applies the stored mode and turns the gyro back on, then hides every scene layer.
     */
    public void resume() {
        this.refreshMode();
        this.getVrDevice().setGyroEnabled(true);
        final class HideObserver extends AbstractFunction1 implements Serializable {
            public HideObserver(DefaultViewController controller) {
            }

            @Override
            public final Object apply(Object item) {
                apply((SceneLayer) item);
                return BoxedUnit.UNIT;
            }

            public final void apply(SceneLayer layer) {
                layer.hide();
            }
        }
        // Runs after refreshMode, so the layers end up hidden even when the stored mode is movie
        // and changeToMovie has just shown them.
        this.getObservers().foreach(new HideObserver(this));
        // Marks playback as finished so that a later onEnded doesn't close the activity;
        // onPrepared clears the flag when playback restarts.
        this.setFinished(true);
    }

    /**
     * Chooses by null-safe equality: Library goes to changeToLibrary, Setting to changeToSetting,
     * and any other value, Movie or null included, to changeToMovie. Example: after
     * changeToSetting, currentMode is Setting, so a refresh runs changeToSetting again.
     */
    public void refreshMode() {
        Enumeration.Value mode = this.getCurrentMode();
        Enumeration.Value library = this.getModes().Library();
        if (library == null ? mode == null : library.equals(mode)) {
            this.changeToLibrary();
        } else {
            Enumeration.Value setting = this.getModes().Setting();
            if (setting == null ? mode == null : setting.equals(mode)) {
                this.changeToSetting();
            } else {
                this.changeToMovie();
            }
        }
        BoxedUnit unit = BoxedUnit.UNIT;
    }

    public Option<HelpLayer> getPanels() {
        return this.panels;
    }

    /**
     * Shows the loading dialog only when VR isn't ready and the dialog isn't already showing. VR
     * isn't ready when the mode name is neither vr nor hmd, or when the layout isn't in VR mode.
     */
    public void showDialogIfNeeded() {
        if (!ViewControllerFactory.INSTANCE.isVrReady(this.getActivity(), this.getVrDevice()) && !this.getLoadingDialog().isShowing()) {
            this.getLoadingDialog().show();
        }
    }

    /**
     * Does nothing in this class.
     */
    public void onFocusChanged(boolean focused) {
    }

    /**
     * Posts the seek to the UI thread. There SeekThread serves only as a Runnable, so its run
     * seeks every player view on the UI thread instead of starting a new thread.
     */
    @Override
    public void onPosition(final long position) {
        this.getActivity().runOnUiThread(new SeekThread(this, position));
    }

    @Override
    public void onError(final int code, final String message) {
        // Logs the code and the message, closes the loading dialog, shows a long toast and
        // finishes the activity. Example: code 12 with message X shows "[12]X".
        VrLog.error((new StringBuilder()).append("@@@DefaultViewController::onError@@@ERROR NO:").append(BoxesRunTime.boxToInteger(code).toString()).toString());
        VrLog.error((new StringBuilder()).append("@@@DefaultViewController::onError@@@ERROR MESSAGE").append(message).toString());
        this.dismissDialog();
        this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the application context, which stays valid after finish() is called below.
                Toast.makeText(DefaultViewController.this.getActivity().getApplicationContext(), (new StringBuilder()).append("[").append(BoxesRunTime.boxToInteger(code)).append("]").append(message).toString(), Toast.LENGTH_LONG).show();
            }
        });
        this.getActivity().finish();
    }

    @Override
    public void onEnded() {
        VrLog.debug("@@@DefaultViewController::onMovieFinish@@@");
        this.dismissDialog();
        // The end of playback closes the screen only while finished is false, which is after
        // onPrepared has started playback and before any resume.
        if (!this.isFinished()) {
            this.getActivity().finish();
        }

    }

    @Override
    public void onPrepared(long time) {
        // The player comes from PlayerProvider. It is registered on the player views on the UI
        // thread and driven from the background thread below.
        final MediaPlayer2 player = PlayerProvider.getPlayer(null);
        VrLog.debug("@@@DefaultViewController::onPrepared@@@");
        this.dismissDialog();
        // Adds this player as a listener on every player view; the object is posted to the UI
        // thread, not started as a thread.
        this.getActivity().runOnUiThread(new PlayerStartThread(this, player));

        (new Thread(new Runnable() {
            @Override
            public void run() {
                // Waits a second before switching into movie mode and starting playback.
                final class SleepAction extends AbstractFunction0 implements Serializable {
                    public static final long serialVersionUID = 0L;

                    public SleepAction(Runnable task) {
                    }

                    @Override
                    public final Object apply() {
                        applyVoid();
                        return BoxedUnit.UNIT;
                    }

                    public final void applyVoid() {
                        apply$mcV$sp();
                    }

                    @Override
                    public void apply$mcV$sp() {
                        try {
                            Thread.sleep(1000L);
                        } catch (Throwable error) {
                            throw rethrow(error);
                        }
                    }

                    /**
                     * Throws any Throwable, checked or not, from a method that declares none: the
                     * cast to the type parameter is unchecked, so the original exception passes
                     * through unchanged.
                     */
                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                }
                Try$.MODULE$.apply(new SleepAction(this));
                DefaultViewController.this.getVrDevice().setGyroEnabled(true);
                DefaultViewController.this.changeToMovie();
                // Seeks to the position last saved on pause, or 0 on the first start, before play.
                // Clearing finished afterwards lets a natural end of playback close the activity.
                player.seekTo((int) DefaultViewController.this.getPosition());
                player.play();
                DefaultViewController.this.setFinished(false);
            }
        })).start();
    }

    /**
     * Calls createModes only while modes is still null, so the lock is taken only until the set
     * exists.
     */
    public PlaybackModes getModes() {
        return this.modes == null ? this.createModes() : this.modes;
    }

    public Activity getActivity() {
        return this.activity;
    }

    /**
     * Switches to library mode: scene layers show their library and mode-manager items start,
     * while player views and help panels are hidden.
     */
    public void changeToLibrary() {
        VrLog.debug("@@@DefaultViewController::changeLibrary");
        final class LibraryObserver extends AbstractFunction1 implements Serializable {
            @Override
            public final Object apply(Object item) {
                apply((SceneLayer) item);
                return BoxedUnit.UNIT;
            }

            public final void apply(SceneLayer layer) {
                // isMovieMode still reports the previous mode here because currentMode is updated
                // only at the end. So layers are hidden first only when leaving movie mode.
                if (DefaultViewController.this.isMovieMode()) {
                    layer.hide();
                }
                layer.showLibrary();
            }
        }
        this.getObservers().foreach(new LibraryObserver());
        this.getModeManager().startItems();
        final class HidePlayer extends AbstractFunction1 implements Serializable {
            public HidePlayer(DefaultViewController controller) {
            }

            @Override
            public final Object apply(Object item) {
                apply((PlayerController) item);
                return BoxedUnit.UNIT;
            }

            public final void apply(PlayerController player) {
                player.hide();
            }
        }
        this.getMovieViews().foreach(new HidePlayer(this));
        final class HideHelp extends AbstractFunction1 implements Serializable {
            public HideHelp(DefaultViewController controller) {
            }

            @Override
            public final Object apply(Object item) {
                apply((HelpLayer) item);
                return BoxedUnit.UNIT;
            }

            public final void apply(HelpLayer layer) {
                layer.hide();
            }
        }
        this.getPanels().foreach(new HideHelp(this));
        this.setCurrentMode(this.getModes().Library());
    }

    /**
     * Switches to movie mode: scene layers show and mode-manager items stop. Player views are
     * hidden and help panels are shown.
     */
    public void changeToMovie() {
        VrLog.debug("@@@DefaultViewController::changeMovie");
        final class ShowObserver extends AbstractFunction1 implements Serializable {
            public ShowObserver(DefaultViewController controller) {
            }

            @Override
            public final Object apply(Object item) {
                apply((SceneLayer) item);
                return BoxedUnit.UNIT;
            }

            public final void apply(SceneLayer layer) {
                layer.show();
            }
        }
        this.getObservers().foreach(new ShowObserver(this));
        this.getModeManager().stopItems();
        final class HidePlayerOnMovie extends AbstractFunction1 implements Serializable {
            public HidePlayerOnMovie(DefaultViewController controller) {
            }

            @Override
            public final Object apply(Object item) {
                apply((PlayerController) item);
                return BoxedUnit.UNIT;
            }

            public final void apply(PlayerController player) {
                player.hide();
            }
        }
        this.getMovieViews().foreach(new HidePlayerOnMovie(this));
        this.showPanels();
        this.setCurrentMode(this.getModes().Movie());
    }

    /**
     * Switches to setting mode: scene layers pause and mode-manager items start, while player
     * views and help panels are hidden.
     */
    public void changeToSetting() {
        VrLog.debug("@@@DefaultViewController::changeSetting");
        final class PauseObserver extends AbstractFunction1 implements Serializable {
            public PauseObserver(DefaultViewController controller) {
            }

            @Override
            public final Object apply(Object item) {
                apply((SceneLayer) item);
                return BoxedUnit.UNIT;
            }

            public final void apply(SceneLayer layer) {
                layer.pause();
            }
        }
        this.getObservers().foreach(new PauseObserver(this));
        this.getModeManager().startItems();
        final class HidePlayerOnSetting extends AbstractFunction1 implements Serializable {
            public HidePlayerOnSetting(DefaultViewController controller) {
            }

            @Override
            public final Object apply(Object item) {
                apply((PlayerController) item);
                return BoxedUnit.UNIT;
            }

            public final void apply(PlayerController player) {
                player.hide();
            }
        }
        this.getMovieViews().foreach(new HidePlayerOnSetting(this));
        final class HideHelpOnSetting extends AbstractFunction1 implements Serializable {
            public HideHelpOnSetting(DefaultViewController controller) {
            }

            @Override
            public final Object apply(Object item) {
                apply((HelpLayer) item);
                return BoxedUnit.UNIT;
            }

            public final void apply(HelpLayer layer) {
                layer.hide();
            }
        }
        this.getPanels().foreach(new HideHelpOnSetting(this));
        this.setCurrentMode(this.getModes().Setting());
    }

    /**
     * Passes the vr_end marker from EndMarkers to every scene layer through changeMode.
     */
    public void notifyVrEnd() {
        final class ModeChangedObserver extends AbstractFunction1 implements Serializable {
            public ModeChangedObserver(DefaultViewController controller) {
            }

            @Override
            public final Object apply(Object item) {
                apply((SceneLayer) item);
                return BoxedUnit.UNIT;
            }

            public final void apply(SceneLayer layer) {
                layer.changeMode(EndMarkers.INSTANCE.VrEnd());
            }
        }
        this.getObservers().foreach(new ModeChangedObserver(this));
    }

    public List<SceneLayer> getObservers() {
        return this.observers;
    }

    /**
     * Destroys each player view, then dismisses the loading dialog if it is showing.
     */
    public void destroy() {
        VrLog.debug("@@@DefaultViewController::destroy@@@");
        final class DestroyPlayer extends AbstractFunction1 implements Serializable {
            public DestroyPlayer(DefaultViewController controller) {
            }

            @Override
            public final Object apply(Object item) {
                apply((PlayerController) item);
                return BoxedUnit.UNIT;
            }

            public final void apply(PlayerController player) {
                player.destroy();
            }
        }
        this.getMovieViews().foreach(new DestroyPlayer(this));
        this.dismissDialog();
    }

    // Runs the action only while the controller is in movie mode.
    public void runIfPlaying(Function0<?> action) {

        // Calls the action's unit-returning entry point, so any value it would produce is dropped;
        // PauseTask implements that entry point directly.
        if (this.isMovieMode()) {
            action.apply$mcV$sp();
        }

    }

    /**
     * Called from the constructor, before a subclass's own fields are set. This version returns an
     * empty list, so every scene-layer loop in this class does nothing.
     */
    public List<SceneLayer> createObservers() {
        return (List) List$.MODULE$.apply(Nil$.MODULE$);
    }

    /**
     * Returns a single VideoController bound to this controller; it is also called from the
     * constructor.
     */
    public List<PlayerController> createMovieViews() {
        return (List) List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new VideoController[]{new VideoController(this)}));
    }

    /**
     * Returns no help panels, so every panel foreach in this class does nothing unless a subclass
     * overrides this.
     */
    public Option<HelpLayer> createPanels() {
        return (Option<HelpLayer>) (Option) None$.MODULE$;
    }

    /**
     * Checks isShowing first, so a call while the dialog is already closed does nothing.
     */
    public void dismissDialog() {
        if (this.getLoadingDialog().isShowing()) {
            this.getLoadingDialog().dismiss();
        }

    }

    public void showPanels() {
        final class ShowHelp extends AbstractFunction1 implements Serializable {
            public ShowHelp(DefaultViewController controller) {
            }

            @Override
            public final Object apply(Object item) {
                apply((HelpLayer) item);
                return BoxedUnit.UNIT;
            }

            public final void apply(HelpLayer layer) {
                layer.show();
            }
        }
        this.getPanels().foreach(new ShowHelp(this));
    }

    public PanoramaLayout getVrDevice() {
        return vrDevice;
    }

    /** Names the menu layers and the control panel use for the activity and the VR view. */
    public Activity getContext() {
        return getActivity();
    }

    /**
     * Returns the same layout object as getVrDevice.
     */
    public PanoramaLayout getVrView() {
        return getVrDevice();
    }

    /** Enters or leaves VR (two-eye) display; the focus helper follows. */
    public void setVrMode(boolean vrMode) {
        getVrDevice().setVrmode(vrMode);
        onFocusChanged(vrMode);
    }

    /** Hides the help panels. */
    public void hidePanels() {
        getPanels().foreach(new AbstractFunction1<HelpLayer, BoxedUnit>() {
            @Override
            public BoxedUnit apply(HelpLayer layer) {
                layer.hide();
                return BoxedUnit.UNIT;
            }
        });
    }

    /** The control panel was closed: the panels go and the screen closes. */
    public void closeController() {
        hidePanels();
        getActivity().finish();
    }

    /** The control panel hid itself: the help panels go with it. */
    public void hideController() {
        hidePanels();
    }

    /**
     * Prepares the scene in this order: eye mode 1 on the layout, then attach on each scene layer,
     * play on each player view and init on each help panel.
     */
    public void initModels() {
        VrLog.debug("@@@DefaultViewController::initModels@@@");
        this.getVrDevice().setEyeMode(1);
        final class AttachObserver extends AbstractFunction1 implements Serializable {
            public AttachObserver(DefaultViewController controller) {
            }

            @Override
            public final Object apply(Object item) {
                apply((SceneLayer) item);
                return BoxedUnit.UNIT;
            }

            public final void apply(SceneLayer layer) {
                layer.attach();
            }
        }
        this.getObservers().foreach(new AttachObserver(this));
        final class StartPlayer extends AbstractFunction1 implements Serializable {
            public StartPlayer(DefaultViewController controller) {
            }

            @Override
            public final Object apply(Object item) {
                apply((PlayerController) item);
                return BoxedUnit.UNIT;
            }

            public final void apply(PlayerController player) {
                player.play();
            }
        }
        this.getMovieViews().foreach(new StartPlayer(this));
        final class AttachHelp extends AbstractFunction1 implements Serializable {
            public AttachHelp(DefaultViewController controller) {
            }

            @Override
            public final Object apply(Object item) {
                apply((HelpLayer) item);
                return BoxedUnit.UNIT;
            }

            public final void apply(HelpLayer layer) {
                layer.init();
            }
        }
        this.getPanels().foreach(new AttachHelp(this));
    }

    /**
     * Sets movie mode and shows the help panels, and replaces the activity's intent. It then
     * resumes each VrSink that the rights registry yields for this activity on the default
     * scheduler.
     */
    public void initMovie(Intent intent) {
        VrLog.debug("@@@DefaultViewController::initMovie@@@");
        this.setCurrentMode(this.getModes().Movie());
        final class ShowHelpOnMovie extends AbstractFunction1 implements Serializable {
            public ShowHelpOnMovie(DefaultViewController controller) {
            }

            @Override
            public final Object apply(Object item) {
                apply((HelpLayer) item);
                return BoxedUnit.UNIT;
            }

            public final void apply(HelpLayer layer) {
                layer.show();
            }
        }
        this.getPanels().foreach(new ShowHelpOnMovie(this));
        // From here on, getIntent on the activity returns this intent.
        this.getActivity().setIntent(intent);
        final class ResumeSink extends AbstractFunction1 implements Serializable {
            public ResumeSink(DefaultViewController controller) {
            }

            @Override
            public final Object apply(Object item) {
                apply((VrSink) item);
                return BoxedUnit.UNIT;
            }

            public final void apply(VrSink sink) {
                sink.resumeSink();
            }
        }
        RightsRegistry.INSTANCE.get(this.getActivity()).observe(ClassTag$.MODULE$.apply(VrSink.class), Schedulers.INSTANCE.defaultScheduler()).foreach(new ResumeSink(this));
    }

    /**
     * Hands the playback data to the mode manager and passes this controller along with it.
     */
    public void dispatchEvent(MoviePlayerData data) {
        this.getModeManager().play(data, this);
    }

    /**
     * Compares currentMode with this controller's own Movie value; the result is true right after
     * construction.
     */
    public boolean isMovieMode() {
        return this.getCurrentMode().equals(this.getModes().Movie());
    }

    public boolean isFinished() {
        return this.finished;
    }

    /**
     * Order matters: modeManager is built before the create hooks run, and currentMode goes
     * through getModes, which creates the mode set on first use.
     */
    public DefaultViewController(Activity activity, PanoramaLayout vrDevice) {
        this.activity = activity;
        this.vrDevice = vrDevice;
        this.position = 0L;
        this.modeManager = new PlayerLayer(activity, vrDevice);
        this.observers = this.createObservers();
        this.movieViews = this.createMovieViews();
        this.panels = this.createPanels();
        this.finished = false;
        this.currentMode = this.getModes().Movie();
        Dialog dialog = (new WebDialogBuilder(activity)).build(4321001);
        // FLAG_NOT_FOCUSABLE keeps the dialog's window from taking key input focus away from the
        // activity's window.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        this.loadingDialog = dialog;
    }

    /**
     * Inner class, so each controller has its own set. Scala's Enumeration numbers the values in
     * creation order: Library 0, Setting 1, Movie 2.
     */
    public class PlaybackModes extends Enumeration {

        private final Value Library = this.Value("Library");
        private final Value Setting = this.Value("Setting");
        private final Value Movie = this.Value("Movie");

        public Value Library() {
            return Library;
        }

        public Value Movie() {
            return Movie;
        }

        public Value Setting() {
            return Setting;
        }

    }
}
