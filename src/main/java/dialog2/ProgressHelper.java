/*
 * Forwards load progress to WebChromeClient's own handler, then mirrors it in the activity's
 * window progress bar.
 */
package dialog2;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Shows a page's load progress in the hosting activity's window progress (0..10000), hidden at 100.
 */
public final class ProgressHelper {
    private ProgressHelper() {}

    public static <C extends ChromeHost & ChromeEvents> void register(C client) {
    }

    @SuppressWarnings("deprecation")
    public static <C extends ChromeHost & ChromeEvents> void progressChanged(C client, WebView view, int progress) {
        client.progressChanged(view, progress);
        Activity activity = client.fragment().getActivity();
        if (activity != null) {
            activity.setProgressBarVisibility(progress < 100);
            // Scales 0..100 to the window's 0..10000 range. For example, 42 gives 4200, and at 100
            // the bar is hidden.
            activity.setProgress(progress * 100);
        }
    }
}
