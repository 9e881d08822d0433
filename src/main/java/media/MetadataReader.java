/*
 * Opens a file or content Uri with MediaMetadataRetriever and extracts the title, duration, video
 * size and MIME type into a Metadata. The retriever is released afterwards in every case, even
 * when setDataSource throws.
 */
package media;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;

/** Reads a video's Metadata from a file or content Uri with MediaMetadataRetriever. */
public class MetadataReader {
    public Metadata read(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            // Numeric keys come back as strings. parseLong turns absent or non-numeric ones into
            // 0, while the title and MIME type may stay null.
            return new Metadata(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE),
                    parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)),
                    (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)),
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE));
        } finally {
            // release can throw IOException. It is swallowed so that it cannot replace the
            // returned result or an exception already in flight.
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing held any more
            }
        }
    }

    private static long parseLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
