package jp.co.ixnerex.cencplayerlib.browser.core;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A WebView that tells whether it is scrolled to its top (for pull-to-refresh). */
public class CustomWebView extends WebView {
    public boolean atTop = true;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        atTop = t == 0;
    }
}
