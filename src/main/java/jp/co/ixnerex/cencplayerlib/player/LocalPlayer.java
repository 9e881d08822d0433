/*
 * LocalPlayer keeps one MediaPlayer at a time and holds requests made before it is ready. The
 * field mediaPlayer is non-null from openUri until release or an error, and prepared turns true
 * only when the current instance reports onPrepared. Until then, seeks go to startPosition and
 * start or pause only change playWhenReady. onPrepared applies both, and the position getters fall
 * back to startPosition.
 */
package jp.co.ixnerex.cencplayerlib.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.MediaController;

import java.io.IOException;

import media.MediaItem;

/**
 * The local player of the player screen, on Android's MediaPlayer. openUri prepares a URI
 * asynchronously; once it is prepared the listener hears onReady, the start position is applied
 * and, when playWhenReady, playback starts. start() also opens a URI that was set aside (for
 * instance while a permission was asked for). It is the MediaController's player as well.
 */
public class LocalPlayer implements MediaController.MediaPlayerControl, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /** What the player screen hears from the player. */
    public interface Listener {
        void onReady();

        void onErrorMessage(String message);

        void onEnded();
    }

    private static final String TAG = "LocalPlayer";

    private final Context context;
    private final Listener listener;
    private MediaPlayer mediaPlayer;
    private MediaItem currentItem;
    private Uri uri;
    /**
     * openUri clears this, so start() opens a set-aside URI only once.
     */
    private Uri pendingUri;
    private SurfaceHolder surface;
    private boolean prepared;
    /**
     * Defaults to true, so a new open plays unless pause or setPlayWhenReady(false) came first.
     */
    private boolean playWhenReady = true;
    private long startPosition;

    public LocalPlayer(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setMediaItem(MediaItem item) {
        this.currentItem = item;
    }

    public MediaItem getCurrentItem() {
        return currentItem;
    }

    public Uri getUri() {
        return uri;
    }

    public void setSurface(SurfaceHolder surface) {
        this.surface = surface;
        // The display is attached only to a valid surface; otherwise openUri attaches it later.
        if (mediaPlayer != null && surface != null && surface.getSurface() != null && surface.getSurface().isValid()) {
            mediaPlayer.setDisplay(surface);
        }
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** Keeps uri to be opened by the next start(). */
    public void setPendingUri(Uri uri) {
        this.pendingUri = uri;
    }

    public void openUri(Uri uri) {
        // Frees the previous instance and resets prepared; onPrepared's identity check ignores
        // that instance's late callbacks.
        releasePlayer();
        this.uri = uri;
        this.pendingUri = null;
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setOnPreparedListener(this);
        mp.setOnCompletionListener(this);
        mp.setOnErrorListener(this);
        try {
            if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
                mp.setDataSource(uri.getPath());
            } else {
                mp.setDataSource(context, uri);
            }
            if (surface != null && surface.getSurface() != null && surface.getSurface().isValid()) {
                mp.setDisplay(surface);
            }
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot open " + uri, e);
            releasePlayer();
            listener.onErrorMessage("Cannot play " + uri + ": " + e.getMessage());
        }
    }

    @Override
    public void start() {
        // With no player, start opens the set-aside URI; playback begins on preparation only if
        // playWhenReady is still true.
        if (mediaPlayer == null) {
            if (pendingUri != null) {
                openUri(pendingUri);
            }
            return;
        }
        playWhenReady = true;
        // Before preparation only the flag is set, and onPrepared does the start.
        if (prepared) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        playWhenReady = false;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public boolean isPrepared() {
        return prepared;
    }

    public long getPosition() {
        // Before preparation this reports the position that onPrepared will seek to.
        return prepared ? mediaPlayer.getCurrentPosition() : startPosition;
    }

    @Override
    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return (int) getPosition();
    }

    @Override
    public void seekTo(int position) {
        if (prepared) {
            mediaPlayer.seekTo(position);
        } else {
            // A seek to 30000 before preparation is stored and applied in onPrepared if the media
            // is longer.
            startPosition = position;
        }
    }

    @Override
    public int getBufferPercentage() {
        // Reports 100 once prepared; no buffering progress is tracked.
        return prepared ? 100 : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }

    /** Stops and frees the MediaPlayer; the position is kept as the next start position. */
    public void release() {
        if (prepared) {
            // Played to 42000 ms, the player stores 42000 here, and the next openUri seeks there.
            startPosition = mediaPlayer.getCurrentPosition();
        }
        releasePlayer();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Callbacks from a player that has already been replaced or released are dropped.
        if (mp != mediaPlayer) {
            return;
        }
        prepared = true;
        // A position of 0, or one at or past the end, is not applied, so playback begins at the
        // start.
        if (startPosition > 0 && startPosition < mp.getDuration()) {
            mp.seekTo((int) startPosition);
        }
        listener.onReady();
        // onReady may release or reopen the player, so the instance is checked again before
        // starting.
        if (playWhenReady && mediaPlayer == mp) {
            mp.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Resets the position so the next open starts from the beginning.
        startPosition = 0;
        listener.onEnded();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.w(TAG, "error " + what + "/" + extra + " on " + uri);
        // Sets prepared to false, so later calls fall back to the stored values.
        releasePlayer();
        listener.onErrorMessage("Playback error (" + what + ", " + extra + ")");
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }
}
