package jp.co.ixnerex.toaster.download.provider;

/** The download content provider's authority, set once by the application at start. */
public final class DownloadProviderConfig {
    private static volatile String authority;

    private DownloadProviderConfig() {
    }

    public static void setAuthority(String value) {
        authority = value;
    }

    public static String getAuthority() {
        return authority;
    }
}
