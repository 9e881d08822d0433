/*
 * Adapts a SimpleExoPlayer to the MoviePlayer controls. play and pause map to setPlayWhenReady,
 * and state is tracked as 1 playing, 2 paused, 3 while stopping and -1 once stopped. A play while
 * no update loop runs starts a polling thread that every 30 ms sends the position to the
 * configured listener and drives the renderer with the panorama view and field of view. That
 * thread runs until stop2 clears the updating flag. Position and duration read -1 when no player
 * is held.
 */
package jp.dalrezo.sdk.player;

import android.content.Context;
import android.graphics.SurfaceTexture;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

import log.Logger;
import playback.ModelSpec;
import playback.PlaybackSession;
import app.license.PanoramaLayout;

class ExoVideoPlayer extends MoviePlayer {
    private SimpleExoPlayer exoPlayer;
    private DefaultDataSourceFactory dataSourceFactory;
    private DefaultHttpDataSource.Factory httpFactory;
    private float volume = 0.0f;
    private Context context;
    private Thread updateThread;
    /**
     * Volatile because the update thread reads it as its loop condition while play and stop2
     * change it from other threads.
     */
    private volatile boolean updating = false;

    public ExoVideoPlayer(Context context, ModelSpec playbackConfig, SurfaceTexture texture) {
        this.context = context;
        this.playbackConfig = playbackConfig;
        String userAgent = Util.getUserAgent(context, "VideoExoPlayer");
        httpFactory = new DefaultHttpDataSource.Factory();
        dataSourceFactory = new DefaultDataSourceFactory(context, httpFactory);
    }

    private void startUpdateThread() {
        updateThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (updating) {
                    // The listener is read again on each pass, so a listener set or cleared later
                    // takes effect within one cycle.
                    PlayerListener pl = playbackConfig.listener;
                    if(pl != null) {
                        pl.onPosition(getPosition());
                    }
                    renderer.update(PanoramaLayout.getViewInfo(),PanoramaLayout.getFov(),getPosition());
                    try {
                        Thread.sleep(30);
                    }catch (InterruptedException e){
                        // An interrupt only shortens one sleep; the loop keeps running until
                        // updating is false.
                        e.printStackTrace();
                    }
                }

            }
        });
        updateThread.start();
    }

    @Override
    public long getPosition() {
        long pos = -1;
        try {
            // Copied to a local so a concurrent stop2 nulling the field between the check and the
            // call cannot cause a NullPointerException; a player that throws IllegalStateException
            // also yields -1.
            SimpleExoPlayer player = exoPlayer;
            if(player != null) {
                pos = player.getCurrentPosition();
            }
        } catch (IllegalStateException e) {

        }
        return pos;
    }

    @Override
    public long getDuration() {
        return exoPlayer == null ? -1 : exoPlayer.getDuration();
    }

    @Override
    public void pause22() {
        Logger.log("ExoCustom pause()");
        if (exoPlayer != null) {
            Logger.log("ExoCustom pause2()");
            state = 2;
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void play() {
        if (exoPlayer != null) {
            state = 1;
            exoPlayer.setPlayWhenReady(true);
            // The flag keeps repeated play calls, such as resume after pause, from starting a
            // second update thread.
            if(!updating){
                updating = true;
                startUpdateThread();
            }
        }
    }

    @Override
    public void seekTo(int position) {
        if (exoPlayer != null) {
            exoPlayer.seekTo(position);
        }
    }

    /**
     * exoPlayer is nulled before updating is cleared. The update thread then reads -1 for up to
     * one 30 ms cycle; the renderer receives the position read before the stop.
     */
    @Override
    public void stop2() {
        if (exoPlayer != null) {
            Logger.log("ExoCustom stop()");
            state = 3;
            // Taken before release, since getPosition returns -1 once the field is null.
            long stopPosition = getPosition();
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
            if (playbackConfig.listener != null) {
                this.listener.onEnded();
            }
            this.state = -1;

            PlaybackSession.unregister(this.playbackConfig.id);
            updating = false;
            if (renderer != null) {
                renderer.onStop(stopPosition);
            }
        }
    }
}
