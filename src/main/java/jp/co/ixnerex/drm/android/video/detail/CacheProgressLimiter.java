/*
 * Keeps playback from moving past the part of a progressively cached file that has been downloaded
 * so far. start() creates a Timer that ticks every 500 ms on its own thread. Each tick posts
 * positionCheckTask to the handler, which uses the main looper by default, but only while cache
 * state is set and the file is not full. The task then clamps the player's position with
 * limitPosition and, if it changed, pauses and seeks back. No limiting happens until
 * setCacheSource gives a non-null source, and stop() cancels the timer so start() can create a new
 * one.
 */
package jp.co.ixnerex.drm.android.video.detail;

import android.os.Handler;
import android.os.Looper;
import android.widget.MediaController;

import java.util.Timer;
import java.util.TimerTask;

import cache.ProgressiveCache;
import logging.FragmentLogger;

public class CacheProgressLimiter {

    private final FragmentLogger log = FragmentLogger.create("ProgressLimiter", this);
    private ProgressiveCache.State cacheInfo;
    private final MediaController.MediaPlayerControl player;
    private final Handler handler;
    private Timer timer;
    /**
     * Runs on the handler thread; an IllegalStateException from the player calls is logged here
     * instead of leaving the posted task with an uncaught exception.
     */
    private final Runnable positionCheckTask = new Runnable() {
        @Override
        public void run() {
            try {
                enforceLimit();
            } catch (IllegalStateException e) {
                log.warn("catch: ", e);
            }
        }
    };

    public CacheProgressLimiter(MediaController.MediaPlayerControl player) {
        this(player, null);
    }

    /**
     * Lets a caller supply its own handler for the position checks; null falls back to a handler
     * on the main looper.
     */
    CacheProgressLimiter(MediaController.MediaPlayerControl player, Handler handler) {
        this.player = player;
        this.handler = handler == null ? new Handler(Looper.getMainLooper()) : handler;
    }

    private void enforceLimit() {
        int position = this.player.getCurrentPosition();
        int limitedPosition = limitPosition(position);
        if (position == limitedPosition) {
            return;
        }
        // The player is paused first, then moved back to the last cached position.
        pauseForBuffer();
        this.player.seekTo(limitedPosition);
    }

    private Timer schedulePolling(int interval) {
        Timer timer = new Timer();
        TimerTask task = createPollTask();
        // The first run comes after one interval, then one run every interval ms, on the Timer's
        // thread rather than the handler's.
        timer.schedule(task, interval, interval);
        return timer;
    }

    private TimerTask createPollTask() {
        return new TimerTask() {
            @Override
            public void run() {
                onPollTick();
            }
        };
    }

    public ContentRemover wrapDataSource(ContentRemover dataSource) {
        return ContentPaths.wrap(this.cacheInfo, dataSource);
    }

    /**
     * With a duration of 60000 and a limitRatio of 0.5, the cap is 30000: 45000 becomes 30000 and
     * 20000 stays unchanged. No cache state, a full file, or a duration of zero or less returns
     * the position untouched.
     */
    public int limitPosition(int position) {
        ProgressiveCache.State progressiveCache = this.cacheInfo;
        if (progressiveCache == null || progressiveCache.isFileFull()) {
            return position;
        }
        int duration = this.player.getDuration();
        if (duration <= 0) {
            return position;
        }
        return Math.min(position, (int) (duration * progressiveCache.limitRatio()));
    }

    public void start() {
        // The null check stops repeated start() calls from creating a second timer.
        if (this.timer == null) {
            this.timer = schedulePolling(500);
        }
    }

    public void pauseForBuffer() {
        this.log.info("pauseByBufferOverRun()");
        this.player.pause();
    }

    void onPollTick() {
        ProgressiveCache.State progressiveCache = this.cacheInfo;
        if (progressiveCache != null && !progressiveCache.isFileFull()) {
            // Posting moves the player calls off the Timer thread onto the handler's looper.
            this.handler.post(this.positionCheckTask);
        }
    }

    public void setCacheSource(ProgressiveCache progressiveCache) {
        // A null source clears the state, which turns off limiting in limitPosition and
        // onPollTick.
        this.cacheInfo = progressiveCache == null ? null : new ProgressiveCache.State(progressiveCache);
        if (this.cacheInfo != null) {
            this.log.debug("contentPosition=" + this.cacheInfo.source.contentPosition);
            this.log.debug("contentLength=" + this.cacheInfo.source.contentLength);
            this.log.debug("ProgressiveCache.isFileFull(): " + this.cacheInfo.isFileFull());
            this.log.debug("ProgressiveCache.getRatio(): " + this.cacheInfo.getRatio());
        }
    }

    public void stop() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        // Clearing the field lets a later start() schedule a new timer.
        this.timer = null;
    }
}
