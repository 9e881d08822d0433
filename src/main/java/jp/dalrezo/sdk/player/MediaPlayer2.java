/*
 * Base for the players. Subclasses implement the pause22, stop2 and play hooks, and the public
 * pause, stop and resume just forward to them. State, listener, config and renderer are shared
 * with subclasses; ExoVideoPlayer sets state to 1, 2, 3 and -1.
 */
package jp.dalrezo.sdk.player;

import playback.ModelSpec;
import render.Renderer;

public abstract class MediaPlayer2 {
    protected PlayerListener listener;
    protected ModelSpec playbackConfig;
    protected Renderer renderer;
    protected long position = 0, duration = 0 ;
    protected Boolean playWhenReady = false, paused = false;
    protected int state = 0;

    MediaPlayer2() {}

    public int getState(){
        return this.state;
    }

    public abstract long getPosition();

    public abstract long getDuration();

    public abstract void play();

    public abstract void pause22();

    public abstract void stop2();

    public abstract void seekTo(int position);

    /** The names the control panels call: pause, stop and resume playback. */
    public void pause() {
        pause22();
    }

    public void stop() {
        stop2();
    }

    public void resume() {
        play();
    }
}
