/*
 * Holds three fixed integer resource identifiers as compile-time constants.
 */
package app.webview;

public final class SslResourceIds {
    public static final int sslTitleId = 2131362675;
    public static final int sslMessageId = 2131362676;
    public static final int sslButtonId = 2131362677;
}
