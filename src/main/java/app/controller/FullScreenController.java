package app.controller;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;

import app.videoplayer.ActionBarPlayer;
import app.videoplayer.BackKeyListener;
import app.videoplayer.PlayerKeyDelegate;
import jp.co.ixnerex.toaster.video.widget.PlaybackButtonBinder;

/**
 * The player's MediaController. Its play/pause, rewind and fast-forward are the buttons of the
 * screen's own control bar (PlaybackButtonBinder moves the controller's listeners onto them and
 * hides the controller's own button row); the bar is shown and hidden with the controller, which
 * hides itself after its timeout; the activity's action bar follows it (PlayerKeyDelegate). Keys go
 * to BackKeyListener first: Back finishes the activity, Menu opens its options menu. In
 * full-screen mode the window hides the status bar.
 */
public class FullScreenController extends MediaController implements ActionBarPlayer.MediaControllerHost {
    private View controlBar;
    private boolean fullScreen;
    private BackKeyListener keyListener;

    public FullScreenController(Context context) {
        super(context);
        PlayerKeyDelegate.setKeyListener(this);
    }

    /** Binds the controller to the control bar's buttons (ids ControllerIds.pause/rew/ffwd). */
    public void bindControlBar(View controlBar) {
        this.controlBar = controlBar;
        PlaybackButtonBinder.MODULE$.bindButtons(this, controlBar);
        PlaybackButtonBinder.MODULE$.hidePrevButtonLayout(this);
    }

    public void setFullScreenMode(boolean fullScreen) {
        this.fullScreen = fullScreen;
        if (getContext() instanceof Activity) {
            if (fullScreen) {
                ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    public boolean isFullScreenMode() {
        return fullScreen;
    }

    @Override
    public void show(int timeout) {
        PlayerKeyDelegate.showControls(this, timeout);
        if (controlBar != null) {
            controlBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hide() {
        PlayerKeyDelegate.hideControls(this);
        if (controlBar != null) {
            controlBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return PlayerKeyDelegate.dispatchKey(this, event);
    }

    @Override
    public void superHide() {
        super.hide();
    }

    @Override
    public boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public void superShow(int timeout) {
        super.show(timeout);
    }

    @Override
    public BackKeyListener onKeyListener() {
        return keyListener;
    }

    @Override
    public void setOnKeyListener(BackKeyListener keyListener) {
        this.keyListener = keyListener;
    }
}
