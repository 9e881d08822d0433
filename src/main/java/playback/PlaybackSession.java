package playback;

import java.util.HashMap;
import java.util.Map;

import jp.dalrezo.sdk.player.MediaPlayer2;

/**
 * Registry of the running players by session key (null is the key of the VR screen's movie).
 * Players register when prepared and unregister when stopped; the panorama view releases all.
 */
public class PlaybackSession {
    private static final Map<String, MediaPlayer2> players = new HashMap<>();

    public static synchronized void register(String key, MediaPlayer2 player) {
        players.put(key, player);
    }

    public static synchronized void unregister(String key) {
        players.remove(key);
    }

    public static synchronized MediaPlayer2 getPlayer(String key) {
        return players.get(key);
    }

    /** Stops every registered player and empties the registry. */
    public static void release() {
        MediaPlayer2[] all;
        synchronized (PlaybackSession.class) {
            all = players.values().toArray(new MediaPlayer2[0]);
            players.clear();
        }
        for (MediaPlayer2 player : all) {
            player.stop2();
        }
    }
}
