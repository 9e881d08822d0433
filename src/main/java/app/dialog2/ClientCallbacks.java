/*
 * onReceivedHttpAuthRequest first tries the credentials WebConfig holds for the host and realm; if
 * there are none, or the handler refuses to reuse them, it asks the user in a dialog built on the
 * client's activity. register has no body, getActivitySource wraps the activity in an Option,
 * which is None when it is null, and getConfig builds a new WebConfig from the fragment's context
 * on each call. requireContext throws when the fragment has no context.
 */
package app.dialog2;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.R;
import app.config.WebConfig;

import scala.Option;

/**
 * HTTP authentication of a page: saved credentials are used at once (unless the handler says they
 * failed), otherwise a dialog asks for user name and password; cancel cancels the request.
 */
public final class ClientCallbacks {
    private ClientCallbacks() {}

    public static void register(PageSourceHolder client) {
    }

    public static Option<Activity> getActivitySource(PageSourceHolder client) {
        return Option.apply(client.activity());
    }

    public static WebConfig getConfig(PageSourceHolder client) {
        return new WebConfig(client.fragment().requireContext());
    }

    public static void onReceivedHttpAuthRequest(PageSourceHolder client, WebView view, final HttpAuthHandler handler, final String host, final String realm) {
        final WebConfig config = client.getConfig();
        String[] saved = config.credentials(host, realm);
        // Both must hold: a saved pair exists and useHttpAuthUsernamePassword allows it, which it
        // does not after the last try with them failed, so bad saved credentials lead to the
        // dialog and not to a loop.
        if (saved != null && handler.useHttpAuthUsernamePassword()) {
            handler.proceed(saved[0], saved[1]);
            return;
        }
        // Without a live activity no dialog can be shown, so the request is cancelled rather than
        // left unanswered.
        if (!client.isAttached()) {
            handler.cancel();
            return;
        }
        Activity activity = client.activity();
        final EditText user = new EditText(activity);
        user.setHint(R.string.http_auth_user);
        user.setId(R.id.http_auth_user);
        final EditText password = new EditText(activity);
        password.setHint(R.string.http_auth_password);
        password.setId(R.id.http_auth_password);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(user);
        form.addView(password);
        // Every way out of the dialog answers the handler: OK saves and proceeds, while the cancel
        // button and dismissing with back both cancel.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.http_auth_title, host, realm))
                .setView(form)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    String u = user.getText().toString(), p = password.getText().toString();
                    // Saving before proceeding means the next request for this host and realm goes
                    // through at once, until the handler reports that these credentials failed.
                    config.saveCredentials(host, realm, u, p);
                    handler.proceed(u, p);
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> handler.cancel())
                .setOnCancelListener(d -> handler.cancel())
                .show();
    }
}
