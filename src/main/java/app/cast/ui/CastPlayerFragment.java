/*
 * Hands playback of the current media from the local player over to a Cast receiver. onViewCreated
 * gets the CastManager singleton and registers a session listener; resumeSession adds it again and
 * onPause removes it. A started or resumed session and an already connected session on resume take
 * the same path: start the remote heartbeat, then call loadRemoteMedia. An ended session, or one
 * that fails to start or resume, calls the onCastDisconnected hook. loadRemoteMedia checks the
 * media, registers a one-shot status callback that opens the expanded controls, and then asks
 * CastManager to load the item with a callback that reports the start position.
 */
package app.cast.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import app.cast.CastHeartbeatController;
import app.cast.CastManager;
import app.cast.CastSessionListener;

import castres.CastStrings;

import jp.co.ixnerex.cencplayerlib.castplayer.ExpandedControlActivity;

import player.GyroObject;
import player.HeartbeatController;
import media.MediaItem;

import playerui.SceneObject;

public class CastPlayerFragment extends SceneObject {
    /**
     * Set only in onViewCreated, so it is null before that; resumeSession and onPause check for
     * null because of this.
     */
    protected CastManager castManager;
    private CastSessionListener sessionListener;

    @Override
    protected HeartbeatController createController() {
        // The heartbeat controller is the shared CastHeartbeatController instance, built from the
        // application context rather than the activity.
        return CastHeartbeatController.getInstance(getActivity().getApplicationContext());
    }

    /**
     * Called when a session ends or fails to start or resume. It is empty here, so subclasses can
     * react to losing the receiver.
     */
    protected void onCastDisconnected() {
    }

    @Override
    public void releaseSession() {
        // Stop the remote heartbeat before resetting the cast position, then reset and clear the
        // remote state, and only then let the superclass release its own session.
        controller.stop(HeartbeatController.Mode.REMOTE);
        castManager.resetPosition();

        controller.reset(HeartbeatController.Mode.REMOTE);
        controller.clear(HeartbeatController.Mode.REMOTE);
        super.releaseSession();
    }

    @Override
    protected void resumeSession() {
        super.resumeSession();

        if (castManager != null) {
            castManager.addSessionListener();
            // An already connected session is resumed here with the inherited playWithStart flag,
            // whereas the listener passes media.isPlayWithStart() for a newly started or resumed
            // session.
            if (castManager.isSessionConnected()) {
                // リモートとのセッションを再開
                // セッション再開後、メディアのロードも再開
                controller.start(HeartbeatController.Mode.REMOTE);
                loadRemoteMedia(castManager.getCurrentSession(), playWithStart);
            }
        }
    }

    /**
     * The three failure callbacks (ended, resume failed, start failed) all go to
     * onCastDisconnected, and both started and resumed go to startRemoteSession, so the heartbeat
     * is always started before the media load.
     */
    private void createSessionListener() {
        sessionListener = new CastSessionListener() {
            private void startRemoteSession(CastSession session) {
                controller.start(HeartbeatController.Mode.REMOTE);

                loadRemoteMedia(session, media.isPlayWithStart());
            }

            private void onSessionFailed() {
                onCastDisconnected();
            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                onSessionFailed();
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                onSessionFailed();
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                startRemoteSession(session);
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                onSessionFailed();
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                startRemoteSession(session);
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        if (castManager != null) {
            // Stop receiving session events while paused; resumeSession adds the listener back.
            castManager.removeSessionListener();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstances) {
        super.onViewCreated(view, savedInstances);

        castManager = CastManager.getInstance();

        // Must run before setSessionListener, because sessionListener stays null until
        // createSessionListener assigns it.
        createSessionListener();
        castManager.setSessionListener(sessionListener);
    }

    /**
     * A null object, a null item or an empty URL returns false without any UI. A URL that fails
     * the "http" prefix check, or one that ends in ".wsdcf", also returns false but first shows
     * ConfirmDialogFragment. A URL starting with "https" passes the prefix check, because it
     * begins with "http".
     */
    public boolean isValidMedia(GyroObject media) {
        if (media == null) {
            return false;
        }

        MediaItem mediaItem = media.getMediaItem();
        if (mediaItem == null) {
            return false;
        }

        if (TextUtils.isEmpty(mediaItem.url)) {
            return false;
        }

        // 先頭が"http"以外なら無視する
        if (!mediaItem.url.startsWith("http")) {
            // 未サポートの指定
            ConfirmDialogFragment fragment = new ConfirmDialogFragment();
            // Both unsupported cases show the same dialog under the tag "myalert".
            fragment.show(getFragmentManager(), "myalert");
            return false;
        }
        else if (mediaItem.url.endsWith(".wsdcf")) {
            // 未サポートの指定
            ConfirmDialogFragment fragment = new ConfirmDialogFragment();
            fragment.show(getFragmentManager(), "myalert");
            return false;
        }

        return true;
    }

    /**
     * Returns false with no side effects when the session or its RemoteMediaClient is null, or
     * when the media is invalid (which may show the dialog). Returns true once the load has been
     * requested, not when it has finished.
     */
    protected boolean loadRemoteMedia(CastSession session, boolean playWithStart) {
        if (session == null) {
            return false;
        }

        RemoteMediaClient remoteMediaClient = session.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return false;
        }
        else if (!isValidMedia(media)) {
            return false;
        }

        // メディア読み込み完了待ち
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated()
            {
                // Once detached, it only unregisters itself. Otherwise, on the first status update
                // this opens the expanded controls, unregisters itself so it runs once, drops the
                // local player and finishes this activity.
                if (getActivity() == null) {
                    remoteMediaClient.unregisterCallback(this);
                    return;
                }
                Intent intent = new Intent(getActivity(), ExpandedControlActivity.class);
                startActivity(intent);

                remoteMediaClient.unregisterCallback(this);
                localPlayer = null;
                getActivity().finish();
            }
        });

        // The local item is marked as not playing before playback moves to the receiver.
        media.setPlaying(false);
        // The start position is captured now, so the seek message reports where local playback
        // stood when the load was issued.
        castManager.setResultCallback(createSeekCallback(media.getPosition()));
        castManager.loadMedia(
                media.getMediaItem(), media.getPosition(), playWithStart, customData);

        return true;
    }

    /**
     * Shown by isValidMedia for unsupported URLs. Its only button ends the current Cast session
     * through the CastManager singleton. It is public and static, which the fragment framework
     * needs in order to recreate it.
     */
    public static class ConfirmDialogFragment extends DialogFragment {
        private static void onPositiveClick(DialogInterface dialog, int which) {
            CastManager.getInstance().endSession();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(CastStrings.alertTitle)
                    .setMessage(CastStrings.alertMessage)
                    .setPositiveButton("OK",
                            (dialog, which) -> onPositiveClick(dialog, which));
            return builder.create();
        }
    }

    /**
     * pts is taken in milliseconds and held by the lambda until the result arrives.
     */
    protected ResultCallback<RemoteMediaClient.MediaChannelResult> createSeekCallback(long pts) {
        return result -> reportSeek(pts, result);
    }

    private void reportSeek(long pts, RemoteMediaClient.MediaChannelResult result) {
        // Milliseconds become seconds: 12500 gives 12.5, so the message is "seek,12.5". A failed
        // status sends nothing.
        float sec = pts / 1000f;
        Status status = result.getStatus();
        if (status.isSuccess()) {
            // 受信側へシーク位置(秒)を通知
            castManager.sendMessage("seek," + sec);
        }
    }
}
