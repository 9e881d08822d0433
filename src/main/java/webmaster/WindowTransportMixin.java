package webmaster;

import app.browser.GyroView;

/**
 * The transported flag of a pager web view: set once the view was handed to a popup window.
 */
public final class WindowTransportMixin {
    private WindowTransportMixin() {}

    public static void registerWindowTransportStates(GyroView view) {
        view.jp$co$ixnerex$toaster$general$webwins$MultiWindowChromeClient$WindowTransportableMixin$$m_transported_$eq(false);
    }

    public static boolean isTransported(GyroView view) {
        return view.jp$co$ixnerex$toaster$general$webwins$MultiWindowChromeClient$WindowTransportableMixin$$m_transported();
    }

    public static void markTransported(GyroView view) {
        view.jp$co$ixnerex$toaster$general$webwins$MultiWindowChromeClient$WindowTransportableMixin$$m_transported_$eq(true);
    }
}
