package media;

/**
 * What the player opens for an item on a network: the downloaded file when there is one (no
 * network needed), else the item's URL; type is the item's stream type.
 */
public final class MediaSource {
    public final String url;
    public final int type;
    public final Connectivity.NetworkType network;

    public MediaSource(MediaItem item, Connectivity.NetworkType network) {
        this.network = network;
        if (item.offlineData != null) {
            this.url = item.offlineData;
        } else {
            this.url = item.url;
        }
        this.type = item.streamType;
    }
}
