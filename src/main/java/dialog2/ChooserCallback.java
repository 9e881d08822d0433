package dialog2;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * A pending file-chooser answer of a web page (<input type=file>).
 */
public class ChooserCallback {
    private final ValueCallback<Uri[]> callback;

    public ChooserCallback(ValueCallback<Uri[]> callback) {
        this.callback = callback;
    }

    public void deliver(Uri[] uris) {
        callback.onReceiveValue(uris);
    }
}
