/*
 * Stand-in for the WSDRM rights SDK's default rights session (closed SDK, not served). Only the
 * members the app calls. It holds no licence and decrypts nothing: opening protected content
 * (.wsdcf/.dcf, or a rights MIME type) reports an error to the listener; any other URI (a plain
 * file or stream) is passed on unchanged through onLicenseUri.
 */
package sessions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.drm.RightsState;
import app.drm.RightsTypes;

import java.io.IOException;

public class DefaultSession implements RightsTypes.RightsSession {
    private static final String KEY_URI = "sessions.DefaultSession.uri";
    private final Context context;
    private final RightsTypes.RightsListener listener;
    private final SessionSettings settings = new SessionSettings();
    private Uri uri;
    private RightsTypes.RightsOptions options = RightsTypes.RightsOptions.DEFAULT;
    private RightsState state = RightsState.IDLE;

    public DefaultSession(Context context, RightsTypes.RightsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    static boolean isProtected(Uri uri) {
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase(java.util.Locale.ROOT);
        return path.endsWith(".wsdcf") || path.endsWith(".dcf");
    }

    @Override
    public void open(Uri uri, RightsTypes.RightsOptions options) {
        this.uri = uri;
        this.options = options;
        if (uri == null) {
            state = RightsState.FAILED;
            listener.onError(new IOException("no content URI"));
        } else if (isProtected(uri)) {
            state = RightsState.FAILED;
            listener.onError(new IOException("no rights for protected content: " + uri));
        } else {
            state = RightsState.OPEN;
            listener.onLicenseUri(uri);
        }
    }

    @Override public void refresh() { }
    @Override public void saveState(Bundle bundle) { if (uri != null) bundle.putString(KEY_URI, uri.toString()); }
    @Override public void restoreState(Bundle state) {
        String s = state == null ? null : state.getString(KEY_URI);
        if (s != null) uri = Uri.parse(s);
    }
    /** The rights browser's result: nothing is ever acquired, so every result is refused. */
    @Override public boolean onActivityResult(int resultCode, Intent data) { return false; }
    @Override public Uri getUri() { return uri; }
    @Override public void setUri(Uri uri) { this.uri = uri; }
    @Override public String getMimeType() { return uri == null ? null : context.getContentResolver().getType(uri); }
    @Override public RightsState getState() { return state; }
    @Override public SessionSettings getSettings() { return settings; }
    @Override public boolean isStreaming() { return options.streaming; }
    @Override public boolean isAcquired() { return false; }
    @Override public void close() { state = RightsState.IDLE; }
}
