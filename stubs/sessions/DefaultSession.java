/*
 * Stand-in for the WSDRM rights SDK's rights session (closed SDK, not served). It grants no
 * licence: open() asks the (absent) licence server, which refuses, so the listener gets
 * onError(AcquireRightsException) on the main thread and never onLicenseUri. Content that needs no
 * licence (any URI but a .wsdcf/.dcf container) is handed back unchanged through onLicenseUri,
 * also on the main thread, so a plain file plays. Only the members of RightsTypes.RightsSession.
 */
package sessions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.drm.RightsState;
import app.drm.RightsTypes;

import errors.AcquireRightsException;

public class DefaultSession implements RightsTypes.RightsSession {
    private static final String KEY_URI = "sessions.DefaultSession.uri";

    private final Context context;
    private final RightsTypes.RightsListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Uri uri;
    private boolean streaming;

    public DefaultSession(Context context, RightsTypes.RightsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void open(Uri uri, RightsTypes.RightsOptions options) {
        this.uri = uri;
        this.streaming = options != null && options.streaming;
        if (uri != null && !isProtected(uri)) {
            handler.post(() -> listener.onLicenseUri(uri));
            return;
        }
        handler.post(() -> listener.onError(new AcquireRightsException()));
    }

    /** A DRM container (.wsdcf / .dcf) needs a licence; anything else is plain content. */
    static boolean isProtected(Uri uri) {
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase(java.util.Locale.ROOT);
        return path.endsWith(".wsdcf") || path.endsWith(".dcf");
    }

    @Override
    public void refresh() {}

    @Override
    public void saveState(Bundle bundle) {
        bundle.putParcelable(KEY_URI, uri);
    }

    @Override
    public void restoreState(Bundle state) {
        if (state != null)
            uri = state.getParcelable(KEY_URI);
    }

    /** No rights were acquired, so the result is never accepted. */
    @Override
    public boolean onActivityResult(int requestCode, Intent data) {
        return false;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String getMimeType() {
        return null;
    }

    @Override
    public RightsState getState() {
        return RightsState.NO_RIGHTS;
    }

    @Override
    public SessionSettings getSettings() {
        return SessionSettings.DEFAULT;
    }

    @Override
    public boolean isStreaming() {
        return streaming;
    }

    @Override
    public boolean isAcquired() {
        return false;
    }

    @Override
    public void close() {
        handler.removeCallbacksAndMessages(null);
    }
}
