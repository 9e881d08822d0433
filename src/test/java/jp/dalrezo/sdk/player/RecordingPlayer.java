/*
 * Test player whose play, pause, stop and seek calls set its state or position and append an entry
 * to a call log; position starts at 40000 and duration is fixed at 600000.
 */
package jp.dalrezo.sdk.player;

/** A player that records what the control panel asks of it (test helper). */
public class RecordingPlayer extends MediaPlayer2 {
    /**
     * Entries run together with ';' after each, e.g. play, seek to 5000, pause gives "play;seek
     * 5000;pause;".
     */
    public final StringBuilder calls = new StringBuilder();
    public long at = 40000;

    public RecordingPlayer() {
        state = 1;
    }

    @Override public long getPosition() { return at; }
    @Override public long getDuration() { return 600000; }
    @Override public void play() { state = 1; calls.append("play;"); }
    @Override public void pause22() { state = 2; calls.append("pause;"); }
    @Override public void stop2() { state = -1; calls.append("stop;"); }
    @Override public void seekTo(int position) { at = position; calls.append("seek ").append(position).append(';'); }
}
