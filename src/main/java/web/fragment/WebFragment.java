package web.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import scala.Option;

/**
 * These are the fragment's own steps; WebFragmentHelper wraps them with logging and web view
 * handling.
 */
public interface WebFragment {
    WebViewContainer getTabHolder();

    void setTabHolder(WebViewContainer tabHolder);

    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onDestroyView();

    void onDestroy();

    void onPause();

    void onResume();

    void saveInstanceState(Bundle outState);

    Option<WebTab> getTabs();

    WebView getCurrentWebView();

    void setViews(Option<WebView> webViews);

    Option<WebView> getWebViews();

    WebView getView();

    Option<String> getUrls();

    void setSource(Option urls);
}
