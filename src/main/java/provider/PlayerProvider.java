package provider;

/** Second name of the player registry (playback.PlaybackSession). */
public class PlayerProvider extends playback.PlaybackSession {
}
