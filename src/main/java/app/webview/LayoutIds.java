/*
 * Holds two fixed integer layout identifiers as compile-time constants.
 */
package app.webview;

public final class LayoutIds {
    public static final int dialogLayoutId = 2131558638;
    public static final int errorLayoutId = 2131558639;
}
