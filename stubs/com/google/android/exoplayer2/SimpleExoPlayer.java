/*
 * Stand-in for ExoPlayer 2's SimpleExoPlayer (Google Maven only, not on Maven Central). Only the
 * members the VR ExoVideoPlayer calls; that player never builds one (mode 2 is forced).
 */
package com.google.android.exoplayer2;

public class SimpleExoPlayer {
    private boolean playWhenReady;
    private long position;

    public long getCurrentPosition() { return position; }
    public long getDuration() { return -1; }
    public void setPlayWhenReady(boolean playWhenReady) { this.playWhenReady = playWhenReady; }
    public void seekTo(long positionMs) { position = positionMs; }
    public void stop() { playWhenReady = false; }
    public void release() { }
}
