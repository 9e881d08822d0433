package player;

import android.content.Context;

import jp.co.ixnerex.cencplayerlib.player.LocalPlayer;

/**
 * Stand-in for the video-analytics heartbeat SDK wrapper (the SDK is not served). It only keeps
 * which sessions are started; nothing is sent anywhere. heartbeat.HeartbeatController is the same
 * class under its other name.
 */
public class HeartbeatController {
    public enum Mode { LOCAL, REMOTE }

    public enum SessionType { LOCAL, REMOTE }

    protected final Context context;
    protected SessionType sessionType = SessionType.LOCAL;
    /** The local player whose position and duration are reported. */
    public LocalPlayer player;
    private final boolean[] started = new boolean[Mode.values().length];

    public HeartbeatController(Context context) {
        this.context = context;
    }

    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public void start(Mode mode) { started[mode.ordinal()] = true; }
    public void stop(Mode mode) { started[mode.ordinal()] = false; }
    public void reset(Mode mode) { }
    public void clear(Mode mode) { started[mode.ordinal()] = false; }
    public boolean isStarted(Mode mode) { return started[mode.ordinal()]; }

    public void trackPlay() { }
    public void trackPause() { }
    public void startBuffering() { }
    public void endBuffering() { }
    public void trackComplete(SessionType type) { }
    public void trackSessionEnd(SessionType type) { }
    public void resetTracking(SessionType type) { }

    protected long getCurrentPosition() {
        return player != null ? player.getPosition() : 0;
    }

    protected long getDuration() {
        return player != null ? player.getDuration() : 0;
    }
}
