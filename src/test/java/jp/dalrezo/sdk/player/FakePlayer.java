package jp.dalrezo.sdk.player;

/** A sphere-video player that only keeps its state and position (the GL players need a device). */
public class FakePlayer extends MediaPlayer2 {
  public FakePlayer(long duration) { this.duration = duration; this.state = 1; }
  @Override public long getPosition() { return position; }
  @Override public long getDuration() { return duration; }
  @Override public void play() { state = 1; }
  @Override public void pause22() { state = 2; }
  @Override public void stop2() { state = 3; }
  @Override public void seekTo(int position) { this.position = position; }
}
