package web.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import core.BundleOption;
import core.ContextOptions;
import scala.Option;
import scala.None$;

import text.StringBuilderWrapper;

import diagnostics.FragmentLogger;

public abstract class WebFragmentHelper {
    /**
     * Starts with a fresh container and an empty URL source.
     */
    public static void setupFragment(WebFragment fragment) {
        fragment.setTabHolder(new WebViewContainer());
        fragment.setSource(None$.MODULE$);
    }

    public static Option<WebView> getWebViewStream(WebFragment fragment) {
        return fragment.getTabHolder().getCurrentStream();
    }

    public static WebView getWebView(WebFragment fragment) {
        // Falls back to the default web view when the container holds none.
        return fragment.getTabHolder().getCurrentStream().getOrElse(ContextOptions.MODULE$.defaultWebView());
    }

    private static FragmentLogger getLogger(WebFragment fragment) {
        return FragmentLogger.forFragment(fragment);
    }

    public static View onCreateView(WebFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getLogger(fragment).log(
                new StringBuilderWrapper().append("onCreateView: state=").append(BundleOption.MODULE$.optionOf(savedInstanceState)).toString());
        // The fragment builds its view first; only after that is a current web view available to
        // wrap and restore.
        fragment.onCreateView(inflater, container, savedInstanceState);
        fragment.setViews(BundleOption.MODULE$.optionOf(fragment.getCurrentWebView()));
        // Each tab restores into the views just set, so this must follow setViews.
        fragment.getTabs().foreach(new RestoreTabFunction(fragment, savedInstanceState));
        return fragment.getView();
    }

    public static void onDestroy(WebFragment fragment) {
        getLogger(fragment).log("onDestroy");
        // Destroys the held web views before the fragment's own teardown.
        fragment.getTabHolder().clearViews();
        fragment.onDestroy();
    }

    public static void onDestroyView(WebFragment fragment) {
        getLogger(fragment).log("onDestroyView");
        fragment.getTabHolder().clearViews();
        fragment.onDestroyView();
    }

    public static void onPauseFragment(WebFragment fragment) {
        getLogger(fragment).log("onPause");
        // The fragment pauses first, then each view; resume runs in the reverse order.
        fragment.onPause();
        fragment.getWebViews().foreach(new PauseViewFunction(fragment));
    }

    public static void onResumeFragment(WebFragment fragment) {
        getLogger(fragment).log("onResume");
        fragment.getWebViews().foreach(new ResumeViewFunction(fragment));
        fragment.onResume();
    }

    public static void onSaveInstanceState(WebFragment fragment, Bundle outState) {
        getLogger(fragment).log("onSaveInstanceState");
        // Tabs write their view state into outState before the fragment adds its own.
        fragment.getTabs().foreach(new SaveTabFunction(fragment, outState));
        fragment.saveInstanceState(outState);
    }

    public static void setWebViewStream(WebFragment fragment, Option<WebView> webViews) {
        // Destroys the old views before taking on the new stream.
        fragment.getTabHolder().replaceStream(webViews);
    }

    public static Option<WebTab> createTabs(WebFragment fragment) {
        return fragment.getUrls().map(new TabFactoryFunction(fragment));
    }
}
