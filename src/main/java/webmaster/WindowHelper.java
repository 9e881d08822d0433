/*
 * Handles popup windows for a chrome client. createWindow asks the activity's web master for a new
 * web view under the opener's creator id and passes it back through the transport message.
 * closeWindow tells the master to close that creator's window, then always calls the client's own
 * closeWindow.
 */
package webmaster;

import android.app.Activity;
import android.os.Message;
import android.webkit.WebView;

import app.browser.GyroView;
import app.fragment.Identified;
import app.webmaster.WebMaster;
import app.webmaster.WebMasterRegistry;

import dialog2.ChromeHost;

import scala.Option;

/**
 * window.open and window.close of a pager page: a new window becomes a new page of the same pager,
 * its web view handed to the page through the WebViewTransport; a closed window's page is removed.
 */
public final class WindowHelper {
    private WindowHelper() {}

    public static <C extends ChromeHost & WindowHandler> void register(C client) {
    }

    private static Option<WebMaster> webMaster(ChromeHost client) {
        Activity activity = client.fragment().getActivity();
        return WebMasterRegistry.MODULE$.getWebMasters(activity);
    }

    public static <C extends ChromeHost & WindowHandler> boolean createWindow(C client, WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        Option<WebMaster> master = webMaster(client);
        // All four are needed: a creator id, a master, a message, and a transport to carry the
        // view.
        if (view instanceof Identified && master.isDefined() && resultMsg != null && resultMsg.obj instanceof WebView.WebViewTransport) {
            Option<WebView> window = master.get().createWindow(((Identified) view).creatorId(), view.getContext());
            if (window.isDefined()) {
                WebView newView = window.get();
                if (newView instanceof GyroView)
                    ((GyroView) newView).setWindowTransported();
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(newView);
                // Sending the message hands the transport back to WebView so it attaches the new
                // view; returning true reports that a window was created.
                resultMsg.sendToTarget();
                return true;
            }
        }
        // Falls back to the client's own handler when any condition fails or the master returns no
        // view.
        return client.createWindow(view, isDialog, isUserGesture, resultMsg);
    }

    public static <C extends ChromeHost & WindowHandler> void closeWindow(C client, WebView view) {
        Option<WebMaster> master = webMaster(client);
        if (view instanceof Identified && master.isDefined())
            master.get().closeWindow(((Identified) view).creatorId());
        client.closeWindow(view);
    }
}
