/*
 * Hosts a CustomWebView that opens the "load_uri" argument, shows a progress bar while pages load,
 * swaps in a bundled error page on main-frame failures and hands links not starting with "http" to
 * the app's BuiltinLauncher. onCreate reads the argument and retains the instance. Each
 * onCreateView destroys any earlier WebView, builds a new one through initWebView, then restores
 * saved history or loads the URI. Start, stop and destroy are forwarded to the WebView, and
 * pull-to-refresh reloads it.
 */
package jp.co.ixnerex.cencplayerlib.browser.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import browserres.BrowserLayouts;
import browserres.ContentRemover;
import browserres.BrowserStrings;

import useragent.UserAgentBuilder;
import useragent.UserAgentProvider;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import jp.co.ixnerex.cencplayerlib.browser.core.CustomWebView;

import util.ContentPaths;

public class BrowserFragment extends Fragment {

    /**
     * Only read in shouldOverrideUrlLoading: when true, http(s) links stay in the WebView and
     * others go to the launcher; when false, every link goes to the error-page check.
     */
    private boolean handleLinksInternally = true;

    protected String uri = null;
    /**
     * Rebuilt on each onCreateView and nulled in onDestroy; onStart, onStop, onSaveInstanceState
     * and reload use it without a null check, so a view must have been created first.
     */
    protected CustomWebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(View view) {
        webView = view.findViewById(ContentRemover.webView);
        ProgressBar progressBar = view.findViewById(ContentRemover.progressBar);
        if (webView != null) {
            webView.setWebViewClient(new WebViewClient() {

                // Only when http_error.html sits at the assets root does it stop the current load,
                // open the URL from BrowserStrings.errorPage and return true; a missing asset or
                // an IOException while listing gives false, so callers fall back to default
                // handling.
                private boolean loadErrorPage(WebView view) {
                    try {
                        String[] list = getResources().getAssets().list("");
                        if (Arrays.asList(list).contains("http_error.html")) {
                            view.stopLoading();
                            view.loadUrl(getString(BrowserStrings.errorPage));
                            return true;
                        }
                    } catch (IOException ignored) {
                        // ignored
                    }
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    progressBar.setVisibility(View.VISIBLE);
                }

                // This overload is also called for failed subresources such as images and iframes,
                // not only the main frame, so only a main-frame failure replaces the whole page.
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // Order matters: loadErrorPage is tried only for main-frame failures, and the
                    // default handler runs for subresources or when no error asset exists.
                    if (!request.isForMainFrame() || !loadErrorPage(view)) super.onReceivedError(view, request, error);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // 起動リンクを自前で処理する場合
                    if (handleLinksInternally) {
                        // httpリンクはWebViewで開き、他はBuiltinLauncherへ渡す
                        if (url.startsWith("http")) return false;
                        // An explicit intent to the launcher class in this app's own package,
                        // carrying the link as its data; startActivity throws if that activity is
                        // not declared.
                        String pk = getContext().getPackageName();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setClassName(pk, "jp.co.ixnerex.cencplayerlib.BuiltinLauncher");
                        startActivity(intent);
                        return true;
                    }
                    return loadErrorPage(view);
                }

            });
            webView.setWebChromeClient(new WebChromeClient());

            // UAをWebViewデフォルトに追加してセットする
            WebSettings webSettings = webView.getSettings();
            // The builder gets the provider's key, then build receives the WebView's stock
            // user-agent string, a null argument and the platform map; its result replaces the
            // user agent for later requests.
            UserAgentProvider provider = UserAgentProvider.getInstance(getActivity().getApplication());
            String key = provider.getAgentKey();
            UserAgentBuilder userAgentBuilder = new UserAgentBuilder(getActivity().getApplication(), key);
            String agent = userAgentBuilder.build(webSettings.getUserAgentString(), null,
                    platformParams());
            webSettings.setUserAgentString(agent);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            // Remote debugging follows the app's debuggable flag; the setter is static, so it
            // applies to every WebView in the process, not just this one.
            boolean debuggable = (getActivity().getApplicationInfo().flags
                    & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            WebView.setWebContentsDebuggingEnabled(debuggable);
        }
    }

    /**
     * Single entry: "platform" is "AndroidTV" when ContentPaths.isTelevision returns true, else
     * "Android".
     */
    private Map<String, String> platformParams() {
        Map<String, String> items = new HashMap<>();
        String name = "Android";
        if (ContentPaths.isTelevision(getContext())) {
            name = "AndroidTV";
        }
        items.put("platform", name);
        return items;
    }

    // --------------------------------------------------------------------------
    // パブリック・メソッド
    // --------------------------------------------------------------------------

    public void reload() {
        webView.reload();
    }

    /**
     * Casts to SwipeRefreshLayout and ignores null; the spinner is cleared as soon as the reload
     * is requested, not when the page finishes.
     */
    public void refreshPage(View view) {
        if (view != null) {
            reload();
            ((SwipeRefreshLayout) view).setRefreshing(false);
        }
    }

    // --------------------------------------------------------------------------
    // フラグメント実装
    // --------------------------------------------------------------------------

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance runs onCreate once but onCreateView for each new view, which is why
        // onCreateView destroys the previous WebView first.
        setRetainInstance(true);
        Bundle param = getArguments();
        if (param != null) {
            uri = param.getString("load_uri");
            Log.d("Browser:ARGS", String.valueOf(uri));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(BrowserLayouts.browser, container, false);
        if (webView != null) {
            webView.destroy();
        }
        initWebView(view);
        // Saved history takes precedence; uri is loaded only on a fresh start, so a recreated view
        // keeps the user's current page.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            if (uri != null) {
                Log.d("Browser:onCreate", uri);
                webView.loadUrl(uri);
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        webView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        webView.onPause();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        SwipeRefreshLayout swipeRefresh = view.findViewById(ContentRemover.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPage(swipeRefresh);
            }
        });
        swipeRefresh.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                // True means the child can still scroll and blocks the pull, so refresh starts
                // only when a WebView exists and its atTop flag is set.
                return webView == null || !webView.atTop;
            }
        });
    }

}
