/*
 * Static helpers that carry a fragment's lifecycle into its WebViewContainer and tabs.
 * setupFragment must run first, since every later call goes through getHostBinding. onCreateView
 * binds a new WebView and restores the tabs into it, and onSaveInstanceState saves them back.
 * Pause and resume act on the current view, and both destroy paths clear the container.
 */
package web.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import scala.Option;
import scala.None$;

import scala.collection.mutable.StringBuilder;

import app.logging.FragmentLogger;

public abstract class WebFragmentHelper {
    public static void setupFragment(WebFragment fragment) {
        fragment.setHostBinding(new WebViewContainer());
        fragment.clearStream(None$.MODULE$);
    }

    public static Option<WebView> getWebViewStream(WebFragment fragment) {
        return fragment.getHostBinding().getCurrentStream();
    }

    public static WebView getWebView(WebFragment fragment) {
        // orNull gives null when no view is bound.
        return (WebView) fragment.getHostBinding().getCurrentStream().orNull((scala.Predef.$less$colon$less) scala.Predef$.MODULE$.$conforms());
    }

    private static FragmentLogger getLogger(WebFragment fragment) {
        return FragmentLogger.forFragment(fragment);
    }

    public static View onCreateView(WebFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getLogger(fragment).log(
                new StringBuilder().append("onCreateView: state=").append(Option.apply(savedInstanceState)).toString());
        fragment.createViewBase(inflater, container, savedInstanceState);
        // The view is bound before the tabs are restored, because RestoreTabFunction reads
        // getWebViewStream. A null state restores nothing, since WebTab wraps it with
        // Option.apply.
        fragment.bindWebView(Option.apply(fragment.createWebView()));
        fragment.getWebTabs().foreach(new RestoreTabFunction(fragment, savedInstanceState));
        return fragment.getWebView();
    }

    public static void onDestroy(WebFragment fragment) {
        getLogger(fragment).log("onDestroy");
        // clearViews destroys both the current view and any view still waiting to be destroyed,
        // before the fragment's own teardown.
        fragment.getHostBinding().clearViews();
        fragment.destroyFragment();
    }

    public static void onDestroyView(WebFragment fragment) {
        getLogger(fragment).log("onDestroyView");
        fragment.getHostBinding().clearViews();
        fragment.destroyViewFragment();
    }

    public static void onPauseFragment(WebFragment fragment) {
        getLogger(fragment).log("onPause");
        // On pause the fragment goes first and the view second. onResumeFragment reverses this,
        // resuming the view before the fragment.
        fragment.pauseFragment();
        fragment.getWebViewStream().foreach(new PauseViewFunction(fragment));
    }

    public static void onResumeFragment(WebFragment fragment) {
        getLogger(fragment).log("onResume");
        fragment.getWebViewStream().foreach(new ResumeViewFunction(fragment));
        fragment.resume();
    }

    public static void onSaveInstanceState(WebFragment fragment, Bundle outState) {
        getLogger(fragment).log("onSaveInstanceState");
        fragment.getWebTabs().foreach(new SaveTabFunction(fragment, outState));
        fragment.saveState(outState);
    }

    public static void setWebViewStream(WebFragment fragment, Option<WebView> webViews) {
        // Binding a new view through the container also destroys the views parked by earlier
        // replacements.
        fragment.getHostBinding().replaceStream(webViews);
    }

    public static Option<WebTab> createTabs(WebFragment fragment) {
        // None titles give None tabs, and a title "a" gives Some(WebTab("a")).
        return fragment.getTitles().map(new TabFactoryFunction(fragment));
    }
}
