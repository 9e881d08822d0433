package dialog2;

import androidx.fragment.app.Fragment;

import scala.Option;

/**
 * A WebChromeClient owned by a fragment, holding the file-chooser answer it waits for.
 */
public interface ChromeHost {
    Fragment fragment();

    Option<ChooserCallback> getPendingCallback();

    void setPendingCallback(Option<ChooserCallback> callback);
}
