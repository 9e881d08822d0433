package jp.co.ixnerex.cencplayerlib.player.core;

import android.os.Build;

/**
 * Which lifecycle pair holds the playback session: from API 24 (multi-window) an activity stays
 * visible while paused, so the session lives from onStart to onStop; before, from onResume to
 * onPause.
 */
public final class PlayerLifecycleObserver {
    public enum LifecycleMode { StartAndStop, ResumeAndPause }

    private PlayerLifecycleObserver() {
    }

    public static LifecycleMode getLifecycleMode() {
        return Build.VERSION.SDK_INT > 23 ? LifecycleMode.StartAndStop : LifecycleMode.ResumeAndPause;
    }
}
