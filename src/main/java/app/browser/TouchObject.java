package app.browser;

/**
 * Switch for WebView remote debugging of debuggable builds (off).
 */
public final class TouchObject {
    public static final TouchObject MODULE$ = new TouchObject();

    private TouchObject() {}

    public boolean isEnabled() {
        return false;
    }
}
