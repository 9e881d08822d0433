package player;

import java.io.Serializable;

import media.MediaItem;

/**
 * The playback session of one item: the item, where it stands (milliseconds), whether it starts
 * playing as soon as it is ready, and whether it is playing now.
 */
public class GyroObject implements Serializable {
    private static final long serialVersionUID = 1L;

    private final MediaItem mediaItem;
    private final boolean playWithStart;
    private long position;
    private boolean playing;

    public GyroObject(MediaItem mediaItem, long position, boolean playWithStart) {
        this.mediaItem = mediaItem;
        this.position = position;
        this.playWithStart = playWithStart;
    }

    public MediaItem getMediaItem() {
        return mediaItem;
    }

    public boolean isPlayWithStart() {
        return playWithStart;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
