package media;

/** What the metadata loader reads from a video: title, duration (ms), size and MIME type. */
public class Metadata {
    public final String title;
    public final long durationMs;
    public final int width;
    public final int height;
    public final String mimeType;

    public Metadata(String title, long durationMs, int width, int height, String mimeType) {
        this.title = title;
        this.durationMs = durationMs;
        this.width = width;
        this.height = height;
        this.mimeType = mimeType;
    }
}
