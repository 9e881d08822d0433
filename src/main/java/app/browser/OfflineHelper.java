package app.browser;

/**
 * The page a client was opened for, when it was handed one (its URL).
 */
public class OfflineHelper {
    public final String url;

    public OfflineHelper(String url) {
        this.url = url;
    }
}
