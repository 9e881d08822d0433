/*
 * Hooks that a WebView-hosting fragment implements so WebFragmentHelper can drive it. The helper
 * calls the base lifecycle methods and keeps the WebView in the WebViewContainer returned by
 * getHostBinding. That container must be set, as setupFragment does, before other helpers run.
 */
package web.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import scala.Option;

public interface WebFragment {
    WebViewContainer getHostBinding();

    void setHostBinding(WebViewContainer tabHolder);

    View createViewBase(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void destroyViewFragment();

    void destroyFragment();

    void pauseFragment();

    void resume();

    void saveState(Bundle outState);

    Option<WebTab> getWebTabs();

    WebView createWebView();

    void bindWebView(Option<WebView> webViews);

    Option<WebView> getWebViewStream();

    WebView getWebView();

    Option<String> getTitles();

    void clearStream(Option urls);
}
