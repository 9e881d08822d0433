/*
 * The fragment is hosted by a PlayerActivity, and its state lives in the GyroObject given by
 * setMedia. The player belongs to the host: this fragment only hands it the surface, the start
 * position and the play-when-ready flag, drives the HeartbeatController in LOCAL mode, and copies
 * the position back on release. setMedia must be called before the fragment starts, or
 * resumeSession returns without doing anything.
 */
package playerui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import jp.co.ixnerex.cencplayerlib.player.LocalPlayer;
import jp.co.ixnerex.cencplayerlib.player.PlayerActivity;
import jp.co.ixnerex.cencplayerlib.player.core.PlayerLifecycleObserver;
import media.PlaybackInfo;
import player.GyroObject;
import player.HeartbeatController;

/**
 * The player screen's playback fragment: a video surface and the playback session. The session
 * (resumeSession/releaseSession) follows onStart/onStop or onResume/onPause, as
 * PlayerLifecycleObserver says. Resuming hands the host's local player the surface and the
 * session's position and asks the host to open its content; releasing keeps the position and frees
 * the player. A tap on the video toggles the host's controls.
 */
public class SceneObject extends Fragment implements SurfaceHolder.Callback {
    protected HeartbeatController controller;
    protected GyroObject media;
    /**
     * Defaults to true; setMedia replaces it with the session's own flag.
     */
    protected boolean playWithStart = true;
    protected PlaybackInfo customData;
    protected LocalPlayer localPlayer;
    private SurfaceView surfaceView;

    public void setMedia(GyroObject media, PlaybackInfo customData) {
        this.media = media;
        this.playWithStart = media.isPlayWithStart();
        this.customData = customData;
    }

    public GyroObject getMedia() {
        return media;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        surfaceView = new SurfaceView(inflater.getContext());
        surfaceView.setId(jp.co.ixnerex.toaster.R.id.player_surface);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
        // The tap does nothing when the host is not a PlayerActivity.
        root.setOnClickListener(v -> {
            if (getActivity() instanceof PlayerActivity) {
                ((PlayerActivity) getActivity()).toggleControls();
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, after the view exists and before onStart or onResume can call
        // resumeSession, which uses the controller without a null check.
        controller = createController();
        surfaceView.getHolder().addCallback(this);
    }

    protected HeartbeatController createController() {
        return new HeartbeatController(requireContext().getApplicationContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only one of the two lifecycle pairs acts for a given mode, so each visible period
        // resumes and releases the session once.
        if (PlayerLifecycleObserver.getLifecycleMode() == PlayerLifecycleObserver.LifecycleMode.StartAndStop) {
            resumeSession();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PlayerLifecycleObserver.getLifecycleMode() == PlayerLifecycleObserver.LifecycleMode.ResumeAndPause) {
            resumeSession();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (PlayerLifecycleObserver.getLifecycleMode() == PlayerLifecycleObserver.LifecycleMode.ResumeAndPause) {
            releaseSession();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (PlayerLifecycleObserver.getLifecycleMode() == PlayerLifecycleObserver.LifecycleMode.StartAndStop) {
            releaseSession();
        }
    }

    protected void resumeSession() {
        // Returns early when the host is not a PlayerActivity or no media was set; nothing is
        // started and the session stays unplayed.
        if (!(getActivity() instanceof PlayerActivity) || media == null) {
            return;
        }
        PlayerActivity host = (PlayerActivity) getActivity();
        localPlayer = host.getPlayer();
        // The holder is passed even if its surface is not created yet; surfaceCreated passes it
        // again once the surface exists.
        localPlayer.setSurface(surfaceView.getHolder());
        // Resumes at the stored position, for example 42000 ms when the last release saw the
        // player at 42 s.
        localPlayer.setStartPosition(media.getPosition());
        localPlayer.setPlayWhenReady(playWithStart);
        controller.player = localPlayer;
        controller.start(HeartbeatController.Mode.LOCAL);
        media.setPlaying(true);
        // startContent is called last, after the player has its surface, position and flag.
        host.startContent();
    }

    public void releaseSession() {
        if (localPlayer != null) {
            localPlayer.release();
            if (media != null) {
                media.setPosition(localPlayer.getPosition());
            }
        }
        // Marked not playing even when no player was ever obtained.
        if (media != null) {
            media.setPlaying(false);
        }
        // Checked for null because releaseSession is public and may run before onViewCreated has
        // created the controller.
        if (controller != null) {
            controller.stop(HeartbeatController.Mode.LOCAL);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Before resumeSession the player is null and nothing is done here; resumeSession then
        // passes the holder itself.
        if (localPlayer != null) {
            localPlayer.setSurface(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the player from the surface while the surface is gone; surfaceCreated attaches
        // it again.
        if (localPlayer != null) {
            localPlayer.setSurface(null);
        }
    }
}
