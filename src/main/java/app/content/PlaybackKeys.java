package app.content;

/** Top-level keys of a movie's .json metadata file. */
public final class PlaybackKeys {
    public static final PlaybackKeys MODULE$ = new PlaybackKeys();

    private PlaybackKeys() {
    }

    /** The nested object that holds the spherical values (SphericalKeys). */
    public String getTransform() { return "transform"; }
}
