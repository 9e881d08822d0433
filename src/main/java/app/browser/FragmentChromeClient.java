/*
 * WebChromeClient for a fragment that handles only loading progress and fullscreen video, through
 * ProgressHelper and VideoHelper. The prefixed on* callbacks go to those helpers, while
 * showCustomView, hideCustomView and progressChanged reach the WebChromeClient defaults. The
 * default video poster and loading view are built once each on first request, tracked by two bits
 * of lazyFlags.
 */
package app.browser;

import android.graphics.Bitmap;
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

public class FragmentChromeClient extends WebChromeClient implements ChromeHost, ChromeEvents {
    // bit 1: defaultPoster computed, bit 2: loadingView computed
    private volatile byte lazyFlags;
    private Bitmap defaultPoster;
    private final Fragment fragment;
    private Option<ChooserCallback> pendingCallback;
    private View loadingView;

    public FragmentChromeClient(Fragment fragment) {
        this.fragment = fragment;
        ProgressHelper.register(this);
        VideoHelper.register(this);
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
     * Double-checked under the lock. Bit 1 is set only after defaultPoster is assigned and is
     * independent of bit 2, so flags go 0, 1, 3 when the poster is built first.
     */
    private Bitmap computeDefaultPoster() {
        synchronized (this) {
            if ((this.lazyFlags & (byte) 1) == (byte) 0) {
                this.defaultPoster = VideoHelper.defaultPoster(this);
                this.lazyFlags = (byte) (this.lazyFlags | 1);
            }
        }
        return this.defaultPoster;
    }

    /**
     * Same pattern with bit 2: flags go 0, 2, 3 when the loading view is built first.
     */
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
    public void showCustomView(View view, CustomViewCallback customViewCallback) {
        // Default WebChromeClient behaviour, which the onShowCustomView override replaces.
        super.onShowCustomView(view, customViewCallback);
    }

    @Override
    public void hideCustomView() {
        super.onHideCustomView();
    }

    @Override
    public void progressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // A volatile read of the flags, so the lock is taken only until the poster has been built.
        if (((byte) (this.lazyFlags & 1)) == 0) {
            return computeDefaultPoster();
        }
        return this.defaultPoster;
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Locks only until the loading view has been built.
        if (((byte) (this.lazyFlags & 2)) == 0) {
            return computeLoadingView();
        }
        return this.loadingView;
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
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        VideoHelper.showFullscreen(this, view, customViewCallback);
    }
}
