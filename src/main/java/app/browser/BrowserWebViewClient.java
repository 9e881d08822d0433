/*
 * WebViewClient for a fragment's browser that forwards page start, finish, load, error, HTTP auth
 * and URL override callbacks to helpers registered in the constructor, keeping only plain state
 * here: page source, session source, UI handler and an int state. The superOn methods expose the
 * base WebViewClient implementations to those helpers, because the public callbacks are overridden
 * to call the helpers. SSL errors are handled here by showing a dialog built with the handler and
 * the error.
 */
package app.browser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.bundle.StateRegistry;
import app.config.WebConfig;
import app.dialog2.ClientCallbacks;
import app.dialog2.FragmentBridge;
import app.dialog2.PageLifecycle;
import app.dialog2.PageSourceHolder;
import app.dialog2.StateHolder;
import app.webview.SslErrorDialog;
import scala.Option;
import scala.Tuple2;

public class BrowserWebViewClient extends WebViewClient
  implements PageSourceHolder, DownloadHandler.UrlOverrideListener,
  BackgroundObject, StateHolder {
  /**
   * Fragment whose page this client serves, returned by fragment() for the helpers.
   */
  private final Fragment fragment;
  /**
   * These Option fields stay null, not None, until a helper calls the matching setter.
   */
  private Option<OfflineHelper> pageSource;
  private Option<Tuple2<String, Object>> sessionSource;
  private Option<Handler> uiHandlerSource;
  private int state;

  /**
   * Every helper receives this client during construction, before it can be attached to a WebView.
   */
  public BrowserWebViewClient(Fragment fragment) {
    this.fragment = fragment;
    PageLifecycle.register(this);
    UrlOverrideHelper.register(this);
    StateRegistry.register(this);
    IdResources.register(this);
    ClientCallbacks.register(this);
    FragmentBridge.register(this);
  }

  /**
   * Base WebViewClient decision, offered to URL override helpers since shouldOverrideUrlLoading
   * below is routed to UrlOverrideHelper.
   */
  @Override
  public boolean shouldOverrideUrl(WebView view, String url) {
    return super.shouldOverrideUrlLoading(view, url);
  }

  @Override
  public Fragment fragment() {
    return fragment;
  }

  @Override
  public Activity activity() {
    return FragmentBridge.activity(this);
  }

  @Override
  public int getState() {
    return state;
  }

  @Override
  public void setState(int state) {
    this.state = state;
  }

  @Override
  public Option<Handler> getUiHandler() {
    return uiHandlerSource;
  }

  @Override
  public Option<Activity> getActivitySource() {
    return ClientCallbacks.getActivitySource(this);
  }

  /**
   * Setter through which the UI handler owner installs the Option that getUiHandler returns.
   */
  @Override
  public void jp$co$ixnerex$toolbox$scala$os$UiHandler$Owner$_setter_$getUiHandler_$eq(Option handlerSource) {
    uiHandlerSource = handlerSource;
  }

  @Override
  public void superOnPageStarted(WebView view, String url, Bitmap icon) {
    super.onPageStarted(view, url, icon);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap icon) {
    PageLifecycle.onPageStarted(this, view, url, icon);
  }

  @Override
  public boolean isReady() {
    return FragmentBridge.isReady(this);
  }

  @Override
  public void setPageSource(Option<OfflineHelper> source) {
    pageSource = source;
  }

  @Override
  public Option<OfflineHelper> getPageSource() {
    return pageSource;
  }

  @Override
  public void superOnPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
  }

  @Override
  public boolean isAttached() {
    return FragmentBridge.isAttached(this);
  }

  /**
   * Page finish goes to IdResources, while onPageLoaded is the separate entry point handled by
   * PageLifecycle.
   */
  @Override
  public void onPageFinished(WebView view, String url) {
    IdResources.onPageFinished(this, view, url);
  }

  @Override
  public void onPageLoaded(WebView view, String url) {
    PageLifecycle.onPageLoaded(this, view, url);
  }

  @Override
  public Option<Tuple2<String, Object>> getSessionSource() {
    return sessionSource;
  }

  @Override
  public void setSessionSource(Option<Tuple2<String, Object>> source) {
    sessionSource = source;
  }

  @Override
  public void superOnReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    IdResources.onReceivedError(this, view, errorCode, description, failingUrl);
  }

  @Override
  public WebConfig getConfig() {
    return ClientCallbacks.getConfig(this);
  }

  @Override
  public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
    ClientCallbacks.onReceivedHttpAuthRequest(this, view, handler, host, realm);
  }

  /**
   * The dialog receives the SslErrorHandler, so whether the load proceeds or is cancelled is
   * decided there.
   */
  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    (new SslErrorDialog(handler, error)).build(view.getContext()).show();
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return UrlOverrideHelper.shouldOverrideUrl(this, view, url);
  }
}
