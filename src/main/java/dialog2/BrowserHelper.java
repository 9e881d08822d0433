/*
 * Static bodies that a pager web page fragment hands its work to, each taking the fragment as a
 * FragmentBridge. Menu handling reads the fragment's current web view to reload, go back and go
 * forward, and falls back to Fragment's own steps through the bridge's callOn methods. unload and
 * loadUrl act on the same web view, and the lifecycle calls pass straight through.
 */
package dialog2;

import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.R;
import app.logging.FragmentLogger;

import scala.Some;

/**
 * The toaster BrowserFragment trait of a pager page: its web view's state is kept under one tab
 * key; the page menu goes back, forward and reloads; a hidden page stops loading.
 */
public final class BrowserHelper {
    /**
     * Stored as the fragment's pending urls by register, so FragmentBridge.getTitles reads this
     * key back.
     */
    public static final String TAB_KEY = "BrowserFragment.webView";

    private BrowserHelper() {}

    public static void register(FragmentBridge f) {
        f.setPendingUrls(new Some<>(TAB_KEY));
    }

    public static FragmentLogger createState(FragmentBridge f) {
        return FragmentLogger.forFragment(f);
    }

    /** Not shown: hidden, or not the pager's current page. */
    public static boolean isHidden(FragmentBridge f) {
        // Every FragmentBridge passed here must be a Fragment subclass, or the cast throws
        // ClassCastException; isAttached has the same rule.
        Fragment fragment = (Fragment) f;
        return fragment.isHidden() || !fragment.getUserVisibleHint();
    }

    public static void unload(FragmentBridge f) {
        // While no web view is bound there is nothing to stop, and loadUrl has the same null
        // check.
        WebView view = f.currentWebView();
        if (view != null)
            view.stopLoading();
    }

    public static void loadUrl(FragmentBridge f, String url) {
        WebView view = f.currentWebView();
        if (view != null)
            view.loadUrl(url);
    }

    public static boolean isAttached(FragmentBridge f) {
        Fragment fragment = (Fragment) f;
        return fragment.getActivity() != null && fragment.isAdded();
    }

    public static void resume(FragmentBridge f) {
        f.resumeFragment();
    }

    public static void setUserVisibleHint(FragmentBridge f, boolean visible) {
        f.callSetUserVisibleHint(visible);
    }

    public static void prepareOptionsMenu(FragmentBridge f, Menu menu) {
        // Fragment's own preparation runs before the history check, so the enabled states set
        // below are the last ones applied.
        f.callOnPrepareOptionsMenu(menu);
        WebView view = f.currentWebView();
        MenuItem back = menu.findItem(R.id.menu_back), forward = menu.findItem(R.id.menu_forward);
        // An item missing from the menu is skipped, and with no web view both arrows end up
        // disabled.
        if (back != null)
            back.setEnabled(view != null && view.canGoBack());
        if (forward != null)
            forward.setEnabled(view != null && view.canGoForward());
    }

    public static boolean handleOptionsItem(FragmentBridge f, MenuItem item) {
        WebView view = f.currentWebView();
        int id = item.getItemId();
        // These three items are consumed only when a web view exists. For example, a back press
        // before the view is bound falls through to Fragment's own handler.
        if (view != null && id == R.id.menu_reload) {
            view.reload();
            return true;
        } else if (view != null && id == R.id.menu_back) {
            view.goBack();
            return true;
        } else if (view != null && id == R.id.menu_forward) {
            view.goForward();
            return true;
        }
        return f.callOnOptionsItemSelected(item);
    }
}
