package app.webview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import app.R;

/**
 * Asks whether to go on loading a page whose certificate has an error: proceed or cancel the handler.
 * Dismissing the dialog cancels.
 */
public class SslErrorDialog {
    private final SslErrorHandler handler;
    private final SslError error;

    public SslErrorDialog(SslErrorHandler handler, SslError error) {
        this.handler = handler;
        this.error = error;
    }

    public Dialog build(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.ssl_error_title)
                .setMessage(context.getString(R.string.ssl_error_message, error.getUrl()))
                .setPositiveButton(R.string.ssl_error_proceed, (d, w) -> handler.proceed())
                .setNegativeButton(android.R.string.cancel, (d, w) -> handler.cancel())
                .setOnCancelListener(d -> handler.cancel())
                .create();
    }
}
