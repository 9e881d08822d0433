package media;

import android.app.Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Application base the cast player's application class extends (CastApplicationHelper). It is
 * the app-wide Context of the Cast manager (getInstance) and keeps the items and app parameters sent
 * to the Cast receiver by their movieUUID, plus the Cast hand-over flags.
 */
public class MediaRegistry extends Application {
    /** The Cast player screen is showing. */
    public static boolean castPlayerActive;
    /** Playback was handed to another handler than the local player. */
    public static boolean externallyHandled;
    /** A Cast session is ending and its item is being handed back to the local player. */
    public static boolean castEnding;

    private static MediaRegistry instance;
    private final Map<String, MediaItem> mediaItems = new ConcurrentHashMap<>();
    private final Map<String, PlaybackInfo> playbackInfos = new ConcurrentHashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MediaRegistry getInstance() {
        return instance;
    }

    public void putMediaItem(String movieUuid, MediaItem item) {
        mediaItems.put(movieUuid, item);
    }

    public MediaItem getMediaItem(String movieUuid) {
        return movieUuid == null ? null : mediaItems.get(movieUuid);
    }

    public void putPlaybackInfo(String movieUuid, PlaybackInfo info) {
        if (info != null) {
            playbackInfos.put(movieUuid, info);
        }
    }

    public PlaybackInfo getPlaybackInfo(String movieUuid) {
        return movieUuid == null ? null : playbackInfos.get(movieUuid);
    }
}
