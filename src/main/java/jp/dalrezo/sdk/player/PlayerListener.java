/*
 * Playback callbacks. By default onProgress and onComplete forward to onPosition and onEnded, and
 * onSeek does nothing unless overridden.
 */
package jp.dalrezo.sdk.player;

public interface PlayerListener {
    void onError(int code, String reason);

    void onPosition(long position);

    void onEnded();

    default void onSeek(long target) { }

    void onPrepared(long duration);

    default void onProgress(long position) { onPosition(position); }

    default void onComplete() { onEnded(); }
}
