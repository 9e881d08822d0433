package media;

import android.net.Uri;

import java.io.Serializable;
import java.util.UUID;

/**
 * One playable item: where it streams from, its stream type (0 DASH, 1 SmoothStreaming, 2 HLS,
 * 3 other progressive, 4 MP4 as the Cast receiver reports it), its DRM licence, its pictures and,
 * for a downloaded item, its library id and the local file (offlineData). It travels in intents
 * ("movie"), so it is Serializable.
 */
public class MediaItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public String url;
    public int streamType;
    public String licenseUrl;
    public String licenseCustomData;
    public UUID drmUuid;
    /** The second source the ten-value constructor takes (the Cast hand-back passes the same). */
    public String altLicenseUrl;
    public String altUrl;
    public int altStreamType;
    public UUID altDrmUuid;

    public String imageUrl;
    public int imageWidth;
    public int imageHeight;
    public String thumbnailUrl;
    public int thumbnailWidth;
    public int thumbnailHeight;
    public String onCloseUrl;
    public String contentType;

    /** Library id of a downloaded item, -1 for a streamed one. */
    public int contentId = -1;
    /** Path of the downloaded file; null for a streamed item. */
    public String offlineData;

    public MediaItem(String title, String licenseUrl, String licenseCustomData, String url, int streamType,
                     UUID drmUuid, String altLicenseUrl, String altUrl, int altStreamType, UUID altDrmUuid) {
        this.title = title;
        this.licenseUrl = licenseUrl;
        this.licenseCustomData = licenseCustomData;
        this.url = url;
        this.streamType = streamType;
        this.drmUuid = drmUuid;
        this.altLicenseUrl = altLicenseUrl;
        this.altUrl = altUrl;
        this.altStreamType = altStreamType;
        this.altDrmUuid = altDrmUuid;
    }

    /** A plain item for a URL; the stream type comes from the URL's ending. */
    public static MediaItem fromUrl(String title, String url) {
        int type = inferStreamType(url);
        return new MediaItem(title, null, null, url, type, null, null, url, type, null);
    }

    /** A downloaded item: its library id and local file. */
    public static MediaItem offline(int contentId, String title, String path, String url) {
        MediaItem item = fromUrl(title, url != null ? url : Uri.fromFile(new java.io.File(path)).toString());
        item.contentId = contentId;
        item.offlineData = path;
        return item;
    }

    public static int inferStreamType(String url) {
        String path = url == null ? "" : Uri.parse(url).getPath();
        path = path == null ? "" : path.toLowerCase(java.util.Locale.ROOT);
        if (path.endsWith(".mpd")) return 0;
        if (path.endsWith(".ism") || path.endsWith("/manifest")) return 1;
        if (path.endsWith(".m3u8")) return 2;
        return 3;
    }

    public void setImage(String url, int width, int height) {
        this.imageUrl = url;
        this.imageWidth = width;
        this.imageHeight = height;
    }

    public void setThumbnail(String url, int width, int height) {
        this.thumbnailUrl = url;
        this.thumbnailWidth = width;
        this.thumbnailHeight = height;
    }

    public void setOnCloseUrl(String onCloseUrl) {
        this.onCloseUrl = onCloseUrl;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
