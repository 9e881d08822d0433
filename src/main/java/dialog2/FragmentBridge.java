/*
 * Lets one web page fragment serve two sets of callers. BrowserHelper and WebFragmentHelper call
 * the named accessors and callOn methods, and the default members map WebFragment's operations
 * onto those same methods. Each callOn method stands for Fragment's own step, so a helper can run
 * the base step and then its own work, as BrowserHelper.prepareOptionsMenu does.
 */
package dialog2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.logging.FragmentLogger;

import scala.Option;
import scala.Some;

import web.fragment.WebFragment;
import web.fragment.WebTab;
import web.fragment.WebViewContainer;

/**
 * The pager's web page fragment (app.browser.BrowserFragment) as BrowserHelper and WebFragmentHelper
 * drive it: the toaster BrowserFragment trait with its callOnX paths to Fragment's own steps. The
 * WebFragment members are these same steps under WebFragment's names.
 */
public interface FragmentBridge extends WebFragment {
    FragmentLogger getBrowserState();

    /**
     * Holds the tab key once BrowserHelper.register has run, and getTitles returns this value.
     */
    Some<String> getPendingUrls();

    void setPendingUrls(Some urls);

    WebViewContainer getWebViewContainer();

    void setWebViewContainer(WebViewContainer container);

    void setStreamField(Option stream);

    void setWebViewStream(Option<WebView> stream);

    /**
     * May be null while no web view is bound, and BrowserHelper checks for that before each use.
     */
    WebView currentWebView();

    Option<WebTab> currentTab();

    boolean isBrowserHidden();

    void unloadBrowser();

    void resumeFragment();

    boolean isAttached();

    void callOnAttach(Activity activity);

    View callOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle state);

    void callOnDestroy();

    void callOnDestroyView();

    void callOnPause();

    void callOnResume();

    void callOnSaveInstanceState(Bundle state);

    void callOnPrepareOptionsMenu(Menu menu);

    boolean callOnOptionsItemSelected(MenuItem item);

    void callSetUserVisibleHint(boolean visible);

    /**
     * The WebFragment host binding and this bridge's web view container are one value, read and
     * written through the same pair.
     */
    @Override
    default WebViewContainer getHostBinding() { return getWebViewContainer(); }

    @Override
    default void setHostBinding(WebViewContainer container) { setWebViewContainer(container); }

    @Override
    default View createViewBase(LayoutInflater inflater, ViewGroup container, Bundle state) { return callOnCreateView(inflater, container, state); }

    @Override
    default void destroyViewFragment() { callOnDestroyView(); }

    @Override
    default void destroyFragment() { callOnDestroy(); }

    @Override
    default void pauseFragment() { callOnPause(); }

    /**
     * WebFragment's resume reaches Fragment's onResume step, unlike resumeFragment, which
     * BrowserHelper.resume calls.
     */
    @Override
    default void resume() { callOnResume(); }

    @Override
    default void saveState(Bundle outState) { callOnSaveInstanceState(outState); }

    @Override
    default Option<WebTab> getWebTabs() { return currentTab(); }

    /**
     * WebFragment's Option of views is stored as it is; getWebView reads the separate
     * currentWebView accessor.
     */
    @Override
    default void bindWebView(Option<WebView> webViews) { setWebViewStream(webViews); }

    @Override
    default WebView getWebView() { return currentWebView(); }

    @Override
    default Option<String> getTitles() { return getPendingUrls(); }

    /**
     * The given Option goes to setStreamField unchanged.
     */
    @Override
    default void clearStream(Option urls) { setStreamField(urls); }
}
