/*
 * Static bodies for a DialogFragmentApi fragment, each taking the fragment as its first argument
 * and calling back into it. handleOptionsItem takes reload, back and forward itself only while a
 * web view exists; any other item, or any item with no web view, goes to the fragment's own
 * handleOptionsItem. prepareMenu lets the fragment fill the menu first, then enables those three
 * items only when the fragment is ready and has a binding.
 */
package app.dialog2;

import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.R;
import app.logging.FragmentLogger;

import scala.Some;

/**
 * The browser-fragment behaviour of a DialogFragmentApi fragment: its web view's state is kept under
 * one tab key; the page menu reloads, goes back and forward; the menu shows only while the
 * fragment is ready.
 */
public final class DialogResult {
    public static final String TAB_KEY = "BrowserFragment.webView";

    private DialogResult() {}

    public static void register(DialogFragmentApi f) {
        // The titles are set to the tab key wrapped in Some, so the web view's state is kept under
        // TAB_KEY.
        f.setTitles(new Some<>(TAB_KEY));
    }

    public static void setUserVisible(DialogFragmentApi f, boolean visible) {
        f.superSetUserVisibleHint(visible);
    }

    /** The onResume path: resumes the web views, then the fragment. */
    public static void prepare(DialogFragmentApi f) {
        // Only bindView is called here; what it resumes is up to the fragment.
        f.bindView();
    }

    public static void refresh(DialogFragmentApi f) {
        WebView view = f.getWebView();
        if (view != null)
            view.reload();
    }

    public static boolean hasBinding(DialogFragmentApi f) {
        // True only when a host binding exists and its current stream is defined; a binding with
        // an empty stream counts as none.
        return f.getHostBinding() != null && f.getHostBinding().getCurrentStream().isDefined();
    }

    public static FragmentLogger createLogger(DialogFragmentApi f) {
        return FragmentLogger.forFragment(f);
    }

    public static boolean isReady(DialogFragmentApi f) {
        Fragment fragment = (Fragment) f;
        // Ready means added, with an activity, and not detached; any one failing makes the menu
        // items disabled.
        return fragment.isAdded() && fragment.getActivity() != null && !fragment.isDetached();
    }

    public static void loadUrl(DialogFragmentApi f, String url) {
        f.getPresenter().debug("loadUrl: " + url);
        WebView view = f.getWebView();
        if (view != null)
            view.loadUrl(url);
    }

    public static boolean handleOptionsItem(DialogFragmentApi f, MenuItem item) {
        WebView view = f.getWebView();
        int id = item.getItemId();
        // Reload goes through refreshBinding rather than view.reload. Back and forward return true
        // even with no history to move through, so the item counts as handled.
        if (view != null && id == R.id.menu_reload) {
            f.refreshBinding();
            return true;
        } else if (view != null && id == R.id.menu_back) {
            if (view.canGoBack())
                view.goBack();
            return true;
        } else if (view != null && id == R.id.menu_forward) {
            if (view.canGoForward())
                view.goForward();
            return true;
        }
        // Reached for every other item id, and for all three ids when there is no web view.
        return f.handleOptionsItem(item);
    }

    public static void prepareMenu(DialogFragmentApi f, Menu menu) {
        f.prepareMenu(menu);
        // Readiness is computed once for all three items; an id missing from the menu is skipped
        // instead of failing.
        boolean ready = f.isReady() && f.hasBinding();
        for (int id : new int[]{R.id.menu_reload, R.id.menu_back, R.id.menu_forward}) {
            MenuItem item = menu.findItem(id);
            if (item != null)
                item.setEnabled(ready);
        }
    }
}
