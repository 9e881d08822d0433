/*
 * WebChromeClient for the browser fragment. The on* callbacks send window open and close,
 * fullscreen video, progress and titles to WindowHelper, VideoHelper, ProgressHelper and
 * WebViewTitleMixin. The un-prefixed methods (createWindow, closeWindow, showCustomView,
 * hideCustomView, progressChanged, setTitle) call the WebChromeClient defaults. The default video
 * poster and loading view are each built once on first request, with one lazyFlags bit per value.
 */
package app.browser;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import scala.Option;
import dialog2.ChooserCallback;
import dialog2.ChromeEvents;
import dialog2.ChromeHost;
import dialog2.ProgressHelper;
import dialog2.VideoHelper;
import app.webmaster.TitleReceiver;
import app.webmaster.WebViewTitleMixin;
import webmaster.WindowHandler;
import webmaster.WindowHelper;

public class ChromeWindowClient extends WebChromeClient implements ChromeHost, ChromeEvents, TitleReceiver.TitleSetter, WindowHandler {
    // bit 1: defaultPoster computed, bit 2: loadingView computed
    private volatile byte lazyFlags;
    private Bitmap defaultPoster;
    private final Fragment fragment;
    private Option<ChooserCallback> pendingCallback;
    private View loadingView;

    public ChromeWindowClient(Fragment fragment) {
        this.fragment = fragment;
        ProgressHelper.register(this);
        VideoHelper.register(this);
        WebViewTitleMixin.initWebTitle(this);
        WindowHelper.register(this);
    }

    @Override
    public Fragment fragment() {
        return this.fragment;
    }

    @Override
    public Option<ChooserCallback> getPendingCallback() {
        return this.pendingCallback;
    }

    @Override
    public void setPendingCallback(Option<ChooserCallback> dataStream) {
        this.pendingCallback = dataStream;
    }

    /**
     * Re-tests the bit under the lock so the poster is built once. Example: flags 0 becomes 1
     * after the poster, then 3 once the loading view is built too. Each bit is tested separately,
     * so building one value never marks the other as built.
     */
    private Bitmap computeDefaultPoster() {
        synchronized (this) {
            if ((this.lazyFlags & (byte) 1) == (byte) 0) {
                this.defaultPoster = VideoHelper.defaultPoster(this);
                // The bit is set only after the field is assigned, so the unlocked path below
                // never returns an unset poster.
                this.lazyFlags = (byte) (this.lazyFlags | 1);
            }
        }
        return this.defaultPoster;
    }

    private View computeLoadingView() {
        synchronized (this) {
            if ((this.lazyFlags & (byte) 2) == (byte) 0) {
                this.loadingView = VideoHelper.loadingView(this);
                this.lazyFlags = (byte) (this.lazyFlags | 2);
            }
        }
        return this.loadingView;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // Fast path: a volatile read of the flags, taking the lock only until the poster exists.
        if (((byte) (this.lazyFlags & 1)) == 0) {
            return computeDefaultPoster();
        }
        return this.defaultPoster;
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (((byte) (this.lazyFlags & 2)) == 0) {
            return computeLoadingView();
        }
        return this.loadingView;
    }

    @Override
    public void showCustomView(View view, CustomViewCallback customViewCallback) {
        // Reaches the WebChromeClient default, which the onShowCustomView override below replaces
        // with VideoHelper.
        super.onShowCustomView(view, customViewCallback);
    }

    @Override
    public void closeWindow(WebView webView) {
        super.onCloseWindow(webView);
    }

    @Override
    public boolean createWindow(WebView webView, boolean z, boolean z2, Message message) {
        // Returns the WebChromeClient default result, false, meaning no new window is created.
        return super.onCreateWindow(webView, z, z2, message);
    }

    @Override
    public void hideCustomView() {
        super.onHideCustomView();
    }

    @Override
    public void onCloseWindow(WebView webView) {
        WindowHelper.closeWindow(this, webView);
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
        // Per the WebView contract, returning true means a new window is being opened and the
        // message must then be sent with the new WebView's transport set.
        return WindowHelper.createWindow(this, webView, z, z2, message);
    }

    @Override
    public void onHideCustomView() {
        VideoHelper.hideFullscreen(this);
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        ProgressHelper.progressChanged(this, webView, i);
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        WebViewTitleMixin.onReceivedTitle(this, webView, str);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        VideoHelper.showFullscreen(this, view, customViewCallback);
    }

    @Override
    public void progressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
    }

    @Override
    public void setTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
    }
}
