/*
 * Shows a page's fullscreen video view in a dialog fragment added under TAG, and hides it by
 * looking that tag up again. The poster and the loading view are built fresh on each call.
 */
package dialog2;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog2.DialogFactory;

import scala.runtime.AbstractFunction0;
import scala.runtime.BoxedUnit;

/**
 * HTML5 fullscreen video of a page: the video view is shown in a FullscreenDialogFragment; closing
 * it tells the page through the custom-view callback.
 */
public final class VideoHelper {
    /**
     * Shared by showFullscreen and hideFullscreen, so a dialog shown under another tag would not
     * be dismissed here.
     */
    public static final String TAG = "VideoHelper.fullscreen";

    private VideoHelper() {}

    public static <C extends ChromeHost & ChromeEvents> void register(C client) {
    }

    public static <C extends ChromeHost & ChromeEvents> Bitmap defaultPoster(C client) {
        // A blank one-pixel ARGB_8888 bitmap.
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    public static <C extends ChromeHost & ChromeEvents> View loadingView(C client) {
        return new ProgressBar(client.fragment().getActivity());
    }

    public static <C extends ChromeHost & ChromeEvents> void showFullscreen(C client, View view, final WebChromeClient.CustomViewCallback callback) {
        FragmentActivity activity = client.fragment().getActivity();
        // Without an activity the view cannot be shown, so the page is told at once that the
        // custom view is hidden.
        if (activity == null) {
            callback.onCustomViewHidden();
            return;
        }
        // The function handed to the factory ends the page's fullscreen state through the same
        // callback.
        DialogFragment dialog = DialogFactory.MODULE$.createFragment(view, new AbstractFunction0<BoxedUnit>() {
            @Override
            public BoxedUnit apply() {
                callback.onCustomViewHidden();
                return BoxedUnit.UNIT;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    public static <C extends ChromeHost & ChromeEvents> void hideFullscreen(C client) {
        FragmentActivity activity = client.fragment().getActivity();
        if (activity == null)
            return;
        androidx.fragment.app.Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (shown instanceof DialogFragment)
            ((DialogFragment) shown).dismiss();
        // Runs even when no dialog is found, so WebChromeClient's own handler is reached whenever
        // an activity is present.
        client.hideCustomView();
    }
}
