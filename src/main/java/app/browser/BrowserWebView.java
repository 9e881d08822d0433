/*
 * WebView subclass that enables JavaScript, DOM storage and an app cache under the cache
 * directory, replaces the user agent string, and hands touch, key, focus, back and history
 * navigation to helpers registered in the constructor. The public overrides route events to those
 * helpers, and the long-named methods calling super give them the stock WebView behaviour. Zoom
 * flags are plain fields the helpers read and write through accessor pairs.
 */
package app.browser;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.core.AppInfoProvider;
import app.dialog2.HistoryNavigable;
import app.dialog2.KeyHandler;
import app.dialog2.TouchHandler;
import app.dialog2.ZoomableWebView;
import app.fragment.Identified;
import app.logging.FragmentLogger;
import scala.Option;
import scala.collection.mutable.StringBuilder;

public class BrowserWebView extends WebView
  implements ZoomableWebView, HistoryNavigable, Identified, StringResources {

  private final Context context;
  /**
   * Identifier given at construction and returned unchanged by creatorId.
   */
  private final int creator;
  private boolean multiTouchZoom;
  private boolean buttonsZoom;

  /**
   * Helpers are registered before init applies the settings.
   */
  public BrowserWebView(Context context, int creator) {
    super(context);
    this.context = context;
    this.creator = creator;
    TouchHandler.register(this);
    KeyHandler.register(this);
    HistoryHelper.register(this);
    this.init();
  }

  @Override
  public int creatorId() {
    return creator;
  }

  /**
   * Uses the absolute path of the context's cache directory, so the app cache lives in app-private
   * storage.
   */
  public void enableHtml5(WebSettings settings) {
    String path = context.getCacheDir().getAbsolutePath();
    settings.setAppCachePath(path);
    settings.setAppCacheEnabled(true);
    settings.setDomStorageEnabled(true);
  }

  /**
   * Both settings take the same value, so scripts can open windows automatically only when
   * multiple windows are supported.
   */
  public void enableMultipleWindows(boolean enabled) {
    WebSettings settings = getSettings();
    settings.setSupportMultipleWindows(enabled);
    settings.setJavaScriptCanOpenWindowsAutomatically(enabled);
  }

  @Override
  public Option<WebHistoryItem> getWebHistoryItem(int index) {
    return HistoryHelper.getHistoryItem(this, index);
  }

  @Override
  public void goBack() {
    HistoryHelper.goBack(this);
  }

  @Override
  public void goForward() {
    HistoryHelper.goForward(this);
  }

  /**
   * Touching WebDebugConfig first makes its static setup run once per process before settings are
   * applied.
   */
  public void init() {
    WebDebugConfig.MODULE$.initialize();
    setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    WebSettings settings = getSettings();
    initSettings(settings);
    enableHtml5(settings);
  }

  /**
   * The default user agent is passed to AppInfoProvider.getToastMessage, and its result is logged
   * and then installed as the new user agent.
   */
  public void initSettings(WebSettings settings) {
    settings.setJavaScriptEnabled(true);

    AppInfoProvider appInfoProvider = new AppInfoProvider(context);
    String header = appInfoProvider.getToastMessage(settings.getUserAgentString());
    getLogger().log(new StringBuilder().append("UserAgentString: ").append(header).toString());

    settings.setUserAgentString(header);
  }

  private FragmentLogger getLogger() {
    return FragmentLogger.forView(this);
  }

  /**
   * Default for the constructor's second argument, taken from WebDebugConfig.getFlag.
   */
  public static int $lessinit$greater$default$2() {
    return WebDebugConfig.MODULE$.getFlag();
  }

  public static void kickoffStaticInit() {
    WebDebugConfig.MODULE$.initialize();
  }

  /**
   * Gives the history helper WebView.goBack, since goBack here is overridden to call that helper;
   * the next three methods do the same for goForward, onFocusChanged and onKeyDown.
   */
  @Override
  public void jp$co$ixnerex$toaster$browser$ChromiumWorkaround$WebViewMixin$$super$goBack() {
    super.goBack();
  }

  @Override
  public void jp$co$ixnerex$toaster$browser$ChromiumWorkaround$WebViewMixin$$super$goForward() {
    super.goForward();
  }

  @Override
  public void jp$co$ixnerex$toaster$general$webkit$WebView_onBackPressed$$super$onFocusChanged(boolean gainFocus,
      int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
  }

  @Override
  public boolean jp$co$ixnerex$toaster$general$webkit$WebView_onBackPressed$$super$onKeyDown(int keyCode, KeyEvent event) {
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean jp$co$ixnerex$toaster$general$webkit$ZoomWebView$$super$onTouchEvent(MotionEvent event) {
    return super.onTouchEvent(event);
  }

  /**
   * Zoom flags start false and are changed only through these setters.
   */
  @Override
  public boolean mButtonsZoom() {
    return buttonsZoom;
  }

  @Override
  public void mButtonsZoom_$eq(boolean bool) {
    buttonsZoom = bool;
  }

  @Override
  public boolean mMultiTouchZoom() {
    return multiTouchZoom;
  }

  @Override
  public void mMultiTouchZoom_$eq(boolean bool) {
    multiTouchZoom = bool;
  }

  /**
   * The back press is consumed only when KeyHandler returns true.
   */
  @Override
  public boolean onBackPressed() {
      return KeyHandler.handleBackPressed(this);
  }

  @Override
  public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
      KeyHandler.handleFocusChanged(this, gainFocus, direction, previouslyFocusedRect);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
      return KeyHandler.handleKeyDown(this, keyCode, event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
      return TouchHandler.handleTouch(this, event);
  }

  @Override
  public void setZooming(boolean isZooming) {
      TouchHandler.setZoomingState(this, isZooming);
  }
}
