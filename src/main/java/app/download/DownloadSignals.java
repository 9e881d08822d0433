package app.download;

/** The download commands the activity bus hands to the download hub (metadata.DownloadFragment). */
public final class DownloadSignals {
    private DownloadSignals() {
    }

    /** Enter the download of a URL. */
    public static final class EnterDownloadSignal {
        private final String url;
        public EnterDownloadSignal(String url) { this.url = url; }
        public String getUrl() { return url; }
    }

    /** The download of a URL with its options shown first. */
    public static final class FancyDownloadSignal {
        private final String url;
        public FancyDownloadSignal(String url) { this.url = url; }
        public String getUrl() { return url; }
    }

    /** Offline (DRM) download of a URL. */
    public static final class OfflineSignal {
        private final String url;
        public OfflineSignal(String url) { this.url = url; }
        public String getUrl() { return url; }
    }
}
