/*
 * Runs the overlay controls of a panorama video player: it binds one player's buttons, seek bar
 * and time texts, plus the mode and volume controls, and shows or hides the control layout.
 * addListener wires the player and fills bars with the time text and the seek bar, play binds the
 * touch handler, mode buttons and volume bar, and seekTo later pushes positions into bars through
 * SeekAllAction. The player Option set by setListeners, lastSeekTime and bars are shared by these
 * paths, and any message that reaches the handler hides the layout.
 */
package app.ui;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.Serializable;

import app.logging.R;
import app.vr.view.DefaultViewController;
import app.vr.view.ViewControllerFactory;
import drm.vr.MessageScheduler;
import scala.runtime.AbstractFunction0;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;
import jp.dalrezo.sdk.player.MediaPlayer2;
import scala.Product;
import scala.Option;
import scala.Predef$;
import scala.collection.IterableLike;
import scala.collection.Seq$;
import scala.collection.Seq;
import scala.collection.immutable.Nil$;
import app.license.PanoramaLayout;
import view.touch.ClickListeners;

public class VideoController implements PlayerController, View.OnTouchListener {

    private final DefaultViewController host;

    private final Handler handler;
    private final Activity activity;
    private final PanoramaLayout vrView;
    private final RelativeLayout rootView;

    /**
     * Receivers of each seekTo position; empty until addListener replaces it with the current-time
     * text and the seek bar.
     */
    private Seq<ProgressListener> bars;

    /**
     * Time of the last accepted user seek, also set through setLastUpdate; user seeks within 500
     * ms after it are dropped.
     */
    private long lastSeekTime;
    /**
     * The player to seek and show for, or none; it stays null until setListeners is called, so
     * seekTo, touches and seek-bar release need that call first.
     */
    private Option<MediaPlayer2> players;

    public VideoController(final DefaultViewController host) {
        this.host = host;
        // Runs with only host assigned, before activity, vrView and rootView are set.
        PlayerControls.reset(this);
        this.activity = host.getActivity();
        this.vrView = host.getVrDevice();
        // Every control view is later looked up inside this layout, and hide and show toggle its
        // visibility.
        this.rootView = (RelativeLayout) getActivity().findViewById(R.id.controller_layout);
        this.bars = Seq$.MODULE$.apply(Nil$.MODULE$);
        // Any delayed message hides the controls
        this.handler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                hide();
            }
        };
    }
    
    private void setBars(final Seq<ProgressListener> bars) {
        this.bars = bars;
    }


    
    /**
     * Formats a millisecond position as text; the static block creates one instance, and each
     * later construction replaces INSTANCE.
     */
    public static class TimeFormat {
        public static TimeFormat INSTANCE = null; static { new TimeFormat(); }
        public TimeFormat() {
            INSTANCE = this;
        }
        /**
         * Drops sub-second parts and shows hours only when nonzero, without capping them: 3725000
         * gives 1:02:05 and 65000 gives 01:05.
         */
        public String formatTime(final long ms) {
            long totalSecs = ms / 1000;
            int seconds = (int) (totalSecs % 60);
            int minutes = (int) ((totalSecs / 60) % 60);
            int hours = (int) (totalSecs / 3600);
            return hours > 0 ? String.format("%d:%02d:%02d", Predef$.MODULE$.int2Integer(hours), Predef$.MODULE$.int2Integer(minutes), Predef$.MODULE$.int2Integer(seconds)) : String.format("%02d:%02d", Predef$.MODULE$.int2Integer(minutes), Predef$.MODULE$.int2Integer(seconds));
        }
    }
    

    /**
     * Base seek-bar listener that keeps a reference to its controller; subclasses decide what
     * releasing the thumb does, and the progress callback does nothing unless overridden.
     */
    public abstract class SeekListener implements SeekBar.OnSeekBarChangeListener {
        public final VideoController outer;
        public SeekListener() { super(); outer = VideoController.this; }
        @Override
        public abstract void onStopTrackingTouch(final SeekBar seekBar);
        public VideoController getOuter() { return outer; }
        @Override
        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) { }
        // Keeps the controls visible longer while the bar is being dragged
        @Override
        public void onStartTrackingTouch(final SeekBar seekBar) { MessageScheduler.INSTANCE.postDelayedMessage(getOuter().getActivity(), getOuter().getHandler(), 30000); }
    }



    /**
     * Binds one player to the overlay: the time texts start at 00:00 and the duration, forward and
     * rewind jump 30 s, the play button shows pause, and the seek bar spans 0 to the duration. It
     * ends by replacing bars, so later seekTo calls reach these widgets.
     */
    @Override
    public void addListener(final MediaPlayer2 player) {
        PlayerControls.setCurrent(this, player);
        final TextView currentText = (TextView) getRootView().findViewById(R.id.current_time_text);
        currentText.setText(TimeFormat.INSTANCE.formatTime(0));
        final TextView durationText = (TextView) getRootView().findViewById(R.id.duration_text);
        durationText.setText(TimeFormat.INSTANCE.formatTime(player.getDuration()));
        ((ImageButton) getRootView().findViewById(R.id.forward_button)).setOnClickListener(ClickListeners.INSTANCE.createClickListener(new ForwardAction(player)));
        ((ImageButton) getRootView().findViewById(R.id.rewind_button)).setOnClickListener(ClickListeners.INSTANCE.createClickListener(new RewindAction(player)));
        ((ImageButton) getRootView().findViewById(R.id.play_button)).setOnClickListener(ClickListeners.INSTANCE.createClickListener(new TogglePlayAction(player)));
        ((ImageButton) getRootView().findViewById(R.id.play_button)).setImageResource(R.drawable.ic_pause);
        final SeekBar seekBar = (SeekBar) getRootView().findViewById(R.id.seek_bar);
        // The seek bar counts milliseconds, so the progress read on release goes straight to
        // seekTo.
        seekBar.setMax((int) player.getDuration());
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(new SeekListener() {
            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                // Hiding is scheduled 3 s after release even when the seek below is dropped.
                MessageScheduler.INSTANCE.postDelayedMessage(getActivity(), getHandler(), 3000);
                int progress = seekBar.getProgress();
                // Ignore a seek that follows the previous one within 500 ms
                if (System.currentTimeMillis() - lastSeekTime < 500) return;
                // Seeks the player in the Option, if there is one, to the released position; with
                // no player nothing seeks, but lastSeekTime still advances.
                getListeners().foreach(new SeekToAction(this, progress));
                // Stamped after the seek, so the 500 ms window counts from the last accepted seek.
                lastSeekTime = System.currentTimeMillis();
            }
            // Seeks the given player to the target captured at release.
            private final class SeekToAction extends AbstractFunction1 implements Serializable {
                public static final long serialVersionUID = 0L;
                private final int target;
                public SeekToAction(final VideoController.SeekListener listener, final int target) {
                    super();
                    this.target = target;
                }

                @Override
                public final Object apply(final Object o) {
                    apply((MediaPlayer2) o);
                    return BoxedUnit.UNIT;
                }

                public final void apply(final MediaPlayer2 player) {
                    player.seekTo(target);
                }
            }
        });
        // Both wrappers receive each later seekTo position; VideoBar moves the seek bar's thumb to
        // it.
        this.setBars(Seq$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new Product[]{new CurrentText(currentText, getVrView()), new VideoBar(seekBar, getVrView())})));
    }
    
    /**
     * Sets up controls that do not depend on a particular player: the panorama view's touch
     * handler, the VR, gyro, close and eye-mode buttons, and the volume bar.
     */
    @Override
    public void play() {
        getVrView().setOnTouchListener(this);
        ((IterableLike) Seq$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new ControllerImage[]{new ControllerImage(R.id.vr_button, new VrToggleAction()), new ControllerImage(R.id.gyro_button, new GyroAction()), new ControllerImage(R.id.close_button, new FinishAction()), new ControllerImage(R.id.eye_mode_button, new EyeModeAction())}))).foreach(new BindButtonAction());
        // Stream 3 is the music stream; the volume bar's range and starting value come from its
        // maximum and current volume.
        AudioManager audioManager = (AudioManager) getActivity().getSystemService("audio");
        SeekBar volumeSeek = (SeekBar) getRootView().findViewById(R.id.volume_bar);
        volumeSeek.setMax(audioManager.getStreamMaxVolume(3));
        volumeSeek.setProgress(audioManager.getStreamVolume(3));
        volumeSeek.setOnSeekBarChangeListener(new VolumeAction(audioManager));
    }
    
    public void seekBy(final int millis, final MediaPlayer2 player) {
        PlayerControls.seekBy(this, millis, player);
    }
    
    /**
     * Drops a pending hide message with what 1 and then hides at once, so the controls go away now
     * rather than on the timer.
     */
    public void cancelHide() {
        if (getHandler().hasMessages(1)) {
            getHandler().removeMessages(1);
        }
        hide();
    }
    
    @Override
    public void destroy() {
        PlayerControls.stopAll(this);
    }
    
    @Override
    public boolean isActive() {
        return PlayerControls.shouldUpdate(this);
    }
    
    /**
     * Holds the player to act on; passing None makes seekTo, touches and seek-bar release do
     * nothing for players.
     */
    @Override
    public void setListeners(final Option<MediaPlayer2> players) {
        this.players = players;
    }
    
    /**
     * Shares lastSeekTime with the seek-bar debounce, so a recent value set here also suppresses a
     * user seek for 500 ms.
     */
    @Override
    public void setLastUpdate(long milliseconds) {
        this.lastSeekTime = milliseconds;
    }
    
    @Override
    public Option<MediaPlayer2> getListeners() {
        return this.players;
    }
    
    /**
     * Posts to the UI thread so it can be called from the handler or any other thread; INVISIBLE
     * keeps the layout's space.
     */
    @Override
    public void hide() {
        this.host.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getRootView().setVisibility(View.INVISIBLE);
            }
        });
    }
    
    public Activity getActivity() {
        return this.activity;
    }
    
    /**
     * Skipped while VR is ready; otherwise the position goes to every entry in bars through
     * SeekAllAction for the player in the Option, and the volume bar is refreshed so outside
     * volume changes show up.
     */
    @Override
    public void seekTo(final long seekTime) {
        if (!ViewControllerFactory.INSTANCE.isVrReady(this.getActivity(), this.getVrView())) {
            this.getListeners().foreach(new SeekAllAction(this, seekTime));
            // Keep the volume bar in step with the current stream volume
            final AudioManager audioManager = (AudioManager) this.getActivity().getSystemService("audio");
            ((SeekBar) this.getRootView().findViewById(R.id.volume_bar)).setProgress(audioManager.getStreamVolume(3));
        }
    }
    
    /**
     * Flips VR mode and its button icon, then always resets eye mode to 1, so the eye icon becomes
     * the VR or normal one matching the new VR state.
     */
    public void toggleVrMode() {
        if (this.getVrView().isVrMode()) {
            this.getVrView().setVrmode(false);
            ((ImageButton) this.getRootView().findViewById(R.id.vr_button)).setImageResource(R.drawable.ic_vr_off);
        }
        else {
            this.getVrView().setVrmode(true);
            ((ImageButton) this.getRootView().findViewById(R.id.vr_button)).setImageResource(R.drawable.ic_vr_on);
        }
        this.getVrView().setEyeMode(1);
        ButtonIcons.INSTANCE.updateEyeIcon(this.getVrView(), this.getActivity());
    }
    
    /**
     * Turns VR on rather than flipping it, resets eye mode to 1, tells the host that focus
     * changed, and hides the controls at once.
     */
    public void enterVrMode() {
        this.getVrView().setVrmode(true);
        this.getVrView().setEyeMode(1);
        this.host.onFocusChanged(true);
        this.cancelHide();
    }
    
    /**
     * State 1 counts as playing, matching the test in ButtonIcons.updatePlayIcon; the icon is
     * refreshed from the state after the call.
     */
    public void togglePlayPause(final MediaPlayer2 player) {
        if (player.getState() != 1) {
            player.play();
        }
        else {
            player.pause();
        }
        ButtonIcons.INSTANCE.updatePlayIcon(player, this.getActivity());
    }
    
    @Override
    public long getLastUpdate() {
        return this.lastSeekTime;
    }
    
    // From eye mode 1 switch to 3 in VR mode or 2 otherwise; any other mode goes back to 1
    public void cycleEyeMode(final int i) {
        // The eye icon then shows the alt image for modes 2 and 3, and the VR or normal image once
        // the mode is back at 1.
        this.getVrView().setEyeMode((this.getVrView().getEyeMode() != 1) ? 1 : (this.getVrView().isVrMode() ? 3 : 2));
        ButtonIcons.INSTANCE.updateEyeIcon(this.getVrView(), this.getActivity());
    }
    
    /**
     * Always consumes the touch. While VR is ready it does nothing; in movie mode it schedules
     * hiding in 3 s and shows the controls if the player's state is neither -1 nor 0.
     */
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        if (ViewControllerFactory.INSTANCE.isVrReady(getActivity(), getVrView())) return true;
        if (host.isMovieMode()) {
            MessageScheduler.INSTANCE.postDelayedMessage(getActivity(), getHandler(), 3000);
            getListeners().foreach(new ShowIfActiveAction());
        }
        return true;
    }
    
    public Handler getHandler() {
        return this.handler;
    }
    
    /**
     * Delegates to PlayerControls.resumeAll and then hides the controls at once through
     * cancelHide.
     */
    @Override
    public void pause() {
        PlayerControls.resumeAll(this);
        cancelHide();
    }

    public PanoramaLayout getVrView() { return this.vrView; }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    public Seq<ProgressListener> getBars() {
        return this.bars;
    }
    
    /**
     * Like seekTo, this is skipped while VR is ready; the visibility change is posted to the UI
     * thread.
     */
    @Override
    public void show() {
        if (!ViewControllerFactory.INSTANCE.isVrReady(this.getActivity(), this.getVrView())) {
            this.host.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getRootView().setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Used by onTouch: shows the controls only for a player whose state is not -1 or 0.
     */
    private final class ShowIfActiveAction extends AbstractFunction1 implements Serializable {
        public ShowIfActiveAction() { super(); }

        @Override
        public final Object apply(final Object o) {
            apply((MediaPlayer2) o);
            return BoxedUnit.UNIT;
        }

        public final void apply(final MediaPlayer2 player) {
            int state = player.getState();
            if (state != -1 && state != 0) {
                show();
            }
        }
    }
    /**
     * Volume bar listener: moving the thumb reschedules hiding in 3 s, and releasing it sets the
     * music stream to the bar's value with flag 0, so no system volume panel appears.
     */
    private final class VolumeAction extends SeekListener {
        private final AudioManager audioManager;
        public VolumeAction(final AudioManager audioManager) {
            super();
            this.audioManager = audioManager;
        }

        @Override
        public void onStopTrackingTouch(final SeekBar seekBar) {
            MessageScheduler.INSTANCE.postDelayedMessage(getActivity(), getHandler(), 3000);
            this.audioManager.setStreamVolume(3, seekBar.getProgress(), 0);
        }

        @Override
        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
            MessageScheduler.INSTANCE.postDelayedMessage(getActivity(), getHandler(), 3000);
        }
    }
    
    /**
     * Click handler for the forward button, seeking the bound player 30000 ms ahead through
     * PlayerControls.seekBy.
     */
    private final class ForwardAction extends AbstractFunction0 implements Serializable {
        private final MediaPlayer2 player;
        public ForwardAction(final MediaPlayer2 player) {
            super();
            this.player = player;
        }

        /**
         * Scala's specialized no-result entry point; apply and applyVoid both route here, and
         * apply returns unit.
         */
        @Override
        public void apply$mcV$sp() {
            seekBy(30000, player);
        }

        @Override
        public final Object apply() {
            applyVoid();
            return BoxedUnit.UNIT;
        }

        public final void applyVoid() {
            apply$mcV$sp();
        }
    }
    
    /**
     * Same shape as ForwardAction with -30000 ms, for the rewind button.
     */
    private final class RewindAction extends AbstractFunction0 implements Serializable {
        private final MediaPlayer2 player;
        public RewindAction(final MediaPlayer2 player) {
            super();
            this.player = player;
        }

        @Override
        public void apply$mcV$sp() {
            seekBy(-30000, player);
        }

        @Override
        public final Object apply() {
            applyVoid();
            return BoxedUnit.UNIT;
        }

        public final void applyVoid() {
            apply$mcV$sp();
        }
    }
    
    /**
     * Click handler for the play button, toggling the bound player.
     */
    private final class TogglePlayAction extends AbstractFunction0 implements Serializable {
        private final MediaPlayer2 player;
        public TogglePlayAction(final MediaPlayer2 player) {
            super();
            this.player = player;
        }

        @Override
        public void apply$mcV$sp() {
            togglePlayPause(player);
        }

        @Override
        public final Object apply() {
            applyVoid();
            return BoxedUnit.UNIT;
        }

        public final void applyVoid() {
            apply$mcV$sp();
        }
    }
    
    /**
     * In a VR context the button only turns VR on; elsewhere it toggles VR mode.
     */
    private final class VrToggleAction extends AbstractFunction0 implements Serializable {
        public VrToggleAction() {
            super();
        }

        @Override
        public void apply$mcV$sp() {
            if (ViewControllerFactory.INSTANCE.isVrContext(getActivity())) {
                enterVrMode();
            }
            else {
                toggleVrMode();
            }
        }

        @Override
        public final Object apply() {
            applyVoid();
            return BoxedUnit.UNIT;
        }

        public final void applyVoid() {
            apply$mcV$sp();
        }
    }
    
    /**
     * Enables the gyroscope on each click; it never disables it.
     */
    private final class GyroAction extends AbstractFunction0 implements Serializable {
        public GyroAction() {
            super();
        }

        @Override
        public void apply$mcV$sp() {
            getVrView().setGyroEnabled(true);
        }

        @Override
        public final Object apply() {
            applyVoid();
            return BoxedUnit.UNIT;
        }

        public final void applyVoid() {
            apply$mcV$sp();
        }
    }
    
    /**
     * Close button: finishes the host activity.
     */
    private final class FinishAction extends AbstractFunction0 implements Serializable {
        public FinishAction() {
            super();
        }

        @Override
        public void apply$mcV$sp() {
            getActivity().finish();
        }

        @Override
        public final Object apply() {
            applyVoid();
            return BoxedUnit.UNIT;
        }

        public final void applyVoid() {
            apply$mcV$sp();
        }
    }
    
    /**
     * Eye-mode button: steps the view's eye mode through cycleEyeMode.
     */
    private final class EyeModeAction extends AbstractFunction0 implements Serializable {
        public EyeModeAction() {
            super();
        }

        @Override
        public void apply$mcV$sp() {
            cycleEyeMode(R.id.eye_mode_button);
        }

        @Override
        public final Object apply() {
            applyVoid();
            return BoxedUnit.UNIT;
        }

        public final void applyVoid() {
            apply$mcV$sp();
        }
    }
    
    /**
     * Applied to each ControllerImage in play: its position is used as a view id inside the root
     * layout, and ClickListeners wraps its payload as that button's click listener.
     */
    private final class BindButtonAction extends AbstractFunction1 implements Serializable {
        public BindButtonAction() { super(); }

        @Override
        public final Object apply(final Object o) {
            bind((ControllerImage) o);
            return BoxedUnit.UNIT;
        }

        public final void bind(final ControllerImage image) {
            ((ImageButton) getRootView().findViewById(image.getPosition())).setOnClickListener(ClickListeners.INSTANCE.createClickListener(image.getPayload()));
        }
    }
}
