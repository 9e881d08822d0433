package app.browser;

/**
 * A pager web view that may have been handed over to a popup window (window.open).
 */
public interface GyroView {
    boolean isWindowTransported();

    void setWindowTransported();

    boolean jp$co$ixnerex$toaster$browser$ChromiumWorkaround$TransportableWebViewMixin$$super$canGoForward();

    boolean jp$co$ixnerex$toaster$general$webwins$MultiWindowChromeClient$WindowTransportableMixin$$m_transported();

    void jp$co$ixnerex$toaster$general$webwins$MultiWindowChromeClient$WindowTransportableMixin$$m_transported_$eq(boolean transported);
}
