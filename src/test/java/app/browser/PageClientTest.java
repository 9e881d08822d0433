/*
 * Drives BrowserWebViewClient directly against a help page's WebView: URL routing, the SSL error
 * dialog, the HTTP auth dialog and the error toast. The handler stubs write their answers into
 * final arrays, since anonymous classes can only capture final locals.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.EditText;

import app.R;
import localweb.LocalWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The page WebViewClient routes URLs and answers SSL errors, HTTP auth and page errors. */
@RunWith(RobolectricTestRunner.class)
public class PageClientTest {
    @Test
    public void routesSslAuthAndErrors() throws Exception {
        try (LocalWebServer server = LocalWebServer.start()) {
            BrowserFragment3 page = BrowserTestHost.show(new BrowserFragment3());
            WebView view = page.getWebView();
            BrowserWebViewClient client = new BrowserWebViewClient(page);

            // Pages load in the web view; mailto and dynamic links go to their apps.
            assertFalse(client.shouldOverrideUrlLoading(view, server.url("/page.html")));
            assertTrue(client.shouldOverrideUrlLoading(view, "mailto:help@example.com"));
            Intent mail = shadowOf(page.getActivity()).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            // This intent: URL names a package, and the started intent keeps it, read back from
            // the activity's queue of started intents.
            assertTrue(client.shouldOverrideUrlLoading(view,
                    "intent://x#Intent;package=com.google.android.gms;action=com.google.firebase.dynamiclinks.VIEW_DYNAMIC_LINK;end"));
            assertEquals("com.google.android.gms", shadowOf(page.getActivity()).getNextStartedActivity().getPackage());

            // An SSL error asks the user; cancelling cancels the load.
            final boolean[] ssl = new boolean[2];
            // The stub records which answer the dialog gave: ssl[0] for proceed, ssl[1] for
            // cancel.
            client.onReceivedSslError(view, new SslErrorHandler() {
                @Override public void proceed() { ssl[0] = true; }
                @Override public void cancel() { ssl[1] = true; }
            }, new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, server.url("/")));
            AlertDialog sslDialog = ShadowAlertDialog.getLatestAlertDialog();
            // The negative button is the cancel choice, so only ssl[1] may be set.
            sslDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            // AlertDialog delivers button clicks through a main-thread Handler, so the looper must
            // run before the stub sees the answer.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ssl[0]);
            assertTrue(ssl[1]);

            // HTTP auth asks for user and password and proceeds with them.
            final String[] auth = new String[2];
            // Only the arguments proceed receives are recorded; the stub offers no stored login to
            // reuse.
            client.onReceivedHttpAuthRequest(view, new HttpAuthHandler() {
                @Override public void proceed(String user, String password) { auth[0] = user; auth[1] = password; }
                @Override public void cancel() { }
                @Override public boolean useHttpAuthUsernamePassword() { return false; }
            }, "127.0.0.1", "help");
            // The latest dialog is the auth dialog; its layout holds the user and password fields
            // looked up by id below.
            AlertDialog authDialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) authDialog.findViewById(R.id.http_auth_user)).setText("user");
            ((EditText) authDialog.findViewById(R.id.http_auth_password)).setText("secret");
            authDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idle again so the positive click reaches proceed with the typed values.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("user", auth[0]);
            assertEquals("secret", auth[1]);

            // A page error is shown.
            client.onReceivedError(view, -2, "host lookup", server.url("/missing"));
            // The error code -2 is WebViewClient.ERROR_HOST_LOOKUP; the toast must carry the
            // description that was passed in.
            assertTrue(ShadowToast.getTextOfLatestToast().contains("host lookup"));
        }
    }
}
