/*
 * Runs rights acquisition inside a WebView. onCreate builds a hidden WebView and requests rights
 * for the intent's URL with accept false, which calls engine.acquire and sends the outcome to
 * onRightsFailed; requests with accept true, from license links or rights-type downloads, call
 * acquireLocal and go to onNextRightsResult. The page client and download listener pass license
 * URLs to the handler and swap the progress dialogs, and a session ends by setting an
 * AcquisitionStatus code as the result and finishing. The destroyed flag, set in onDestroy, stops
 * dialog and WebView work from callbacks that arrive later.
 */
package app.rights.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.drm.AcquisitionStatus;
import app.drm.RightsAcquirer;
import app.drm.RightsOptions;
import app.logging.FragmentLogger;
import app.useragent.UserAgentBuilder;
import app.useragent.UserAgentInfo;
import app.webview.SafeWebView;
import app.webview.WebViewState;
import errors.AcquireRightsException;

public class WebViewActivity extends Activity {
    private final FragmentLogger log = FragmentLogger.forContext(this);

    /**
     * Distinct ids that link showDialog and removeDialog calls to the cases in onCreateDialog.
     */
    private static final int
        DIALOG_BROWSER_ACQUIRING_RIGHTS = 4321201,
        DIALOG_BROWSER_ACQUIRING_WEB_PAGE = 4321202;

    private WebView webView;
    private RightsSessionHandler handler;
    /**
     * Bundle key under which the WebView state is saved and restored.
     */
    private final String stateKey = "webViewState";
    /**
     * Read by listeners and handler callbacks that can fire after teardown.
     */
    private boolean destroyed = false;

    protected class DownloadStartListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            log.debug("onDownloadStart: mimetype=" + mimetype);

            if (destroyed) {
                log.debug("onDownloadStart: activity was destroyed, just ignoring.");
            } else if (RightsAcquirer.isRightsMimeType(mimetype)) {
                log.warn("calling fireRightsRequest() from onDownloadStart(). Did you omit calling fireNextRequestIfLicenseUrl()?");
                getHandler().requestRights(url, true);
            } else {
                removeDialogOnUi(DIALOG_BROWSER_ACQUIRING_RIGHTS);
            }
        }
    }

    public class PageLoadClient extends WebViewClient {
        protected PageLoadClient() {}

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            log.info("WebViewClient.onPageFinished: " + url);
            // The WebView stays GONE from setupWebView until a page finishes.
            webView.setVisibility(View.VISIBLE);
            webView.requestFocus();
            if (!destroyed) {
                removeDialog(DIALOG_BROWSER_ACQUIRING_WEB_PAGE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap icon) {
            super.onPageStarted(view, url, icon);
            log.info("WebViewClient.onPageStarted: " + url);
            if (!destroyed) {
                // Swaps the rights dialog for the page dialog, whose cancel finishes with
                // ESCAPING.
                removeDialog(DIALOG_BROWSER_ACQUIRING_RIGHTS);
                showDialog(DIALOG_BROWSER_ACQUIRING_WEB_PAGE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            log.warn("WebViewClient.onReceivedError: " + failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            log.warn("WebViewClient.onReceivedError: " + request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            log.debug("shouldOverrideUrlLoading: method=" + request.getMethod()
                    + " url=" + request.getUrl().toString());
            // Returning true keeps license URLs out of the WebView and sends them to the rights
            // engine; other URLs load normally.
            return getHandler().handleRightsUri(request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            log.debug("shouldOverrideUrlLoading: url=" + url);
            return getHandler().handleRightsUri(Uri.parse(url));
        }
    }

    // Name of the string resource holding the message of each dialog
    private static String dialogMessageKey(int id) {
        switch (id) {
            case DIALOG_BROWSER_ACQUIRING_RIGHTS:
                return "wsdrm_browser_acquiring_rights";
            case DIALOG_BROWSER_ACQUIRING_WEB_PAGE:
                return "wsdrm_browser_acquiring_web_page";
            default:
                return null;
        }
    }

    private void removeDialogById(int id) {
        log.debug("removeDialog id=" + id);
        removeDialog(id);
    }
    private void showDialogById(int id) {
        // Checked again because the posted runnable can run after onDestroy even when
        // showDialogOnUi passed its own check.
        if (destroyed) return;
        log.debug("showDialog id=" + id);
        showDialog(id);
    }

    /**
     * Posts to the UI thread so callers on other threads can change dialogs; skipped once the
     * activity is destroyed.
     */
    private void removeDialogOnUi(final int id) {
        if (destroyed) return;
        runOnUiThread(() -> removeDialogById(id));
    }

    private void showDialogOnUi(final int id) {
        if (destroyed) return;
        runOnUiThread(() -> showDialogById(id));
    }

    protected class ActivityRightsHandler extends RightsSessionHandler {
        protected ActivityRightsHandler() {
            super(getApplicationContext());
        }

        private static RightsAcquirer.AcquireResult fetchAcceptRights(RightsAcquirer engine, String url)
                throws AcquireRightsException {
            return engine.acquireLocal(url);
        }

        private static RightsAcquirer.AcquireResult fetchNextRights(RightsAcquirer engine, String url)
                throws AcquireRightsException {
            return engine.acquire(url);
        }

        @Override
        protected boolean loadUrl(String url) {
            // After teardown, false marks the URL as unhandled, and the REJECTED ending that
            // follows also returns early.
            if (WebViewActivity.this.destroyed)
                return false;
            log.verbose("mWebView.loadUrl: " + url);
            WebViewActivity.this.webView.loadUrl(url);
            return true;
        }

        @Override
        public void endInteraction2(AcquisitionStatus status) {
            log.verbose("endInteraction() code: " + status);
            if (WebViewActivity.this.destroyed)
                return;
            WebViewActivity.this.removeDialogOnUi(DIALOG_BROWSER_ACQUIRING_RIGHTS);
            // The AcquisitionStatus integer becomes the result delivered to the calling activity.
            WebViewActivity.this.setResult(status.toInt());
            WebViewActivity.this.finish();
            return;
        }

        @Override
        public void requestRights(String url, boolean sub) {
            RightsAcquirer engine = this.engine;
            // accept true pairs acquireLocal with onNextRightsResult, and false pairs acquire with
            // onRightsFailed; the method references are unbound, so whatever calls them must
            // supply the activity instance.
            ObjectProgram<RightsAcquirer.AcquireResult> prog =
                    new ObjectProgram<>(WebViewActivity.this,
                    sub ? WebViewActivity::onNextRightsResult : WebViewActivity::onRightsFailed);
            if (sub) {
                prog.run(() -> fetchAcceptRights(engine, url));
            } else {
                prog.run(() -> fetchNextRights(engine, url));
            }
        }
    }

    /**
     * Receives the first, accept-false outcome whether or not it failed; its message URL is
     * followed, or else the session ends REJECTED.
     */
    protected void onRightsFailed(RightsAcquirer.AcquireResult result, Exception err) {
        getHandler().acceptFirstResult(result, err);
    }

    /**
     * A successful accept-phase result ends as ACQUIRED; otherwise redirectTo is tried, and the
     * session ends REJECTED when it returns false.
     */
    protected void onNextRightsResult(RightsAcquirer.AcquireResult result, Exception err) {
        getHandler().acceptNextResult(result, err);
    }

    protected String buildUserAgent(String userAgent) {
        String appInfo = UserAgentInfo.forContext(this).getValue();
        String agentStr = new UserAgentBuilder(this, appInfo).build(userAgent);
        log.debug("UserAgentString: " + agentStr);
        return agentStr;
    }

    /**
     * Looks up the string resource by name at run time; an unknown id, or a missing resource for
     * which getIdentifier returns 0, yields an empty message.
     */
    protected String getDialogMessage(int id) {
        String key = dialogMessageKey(id);
        if (key != null) {
            int resid = getResources().getIdentifier(key, "string", getPackageName());
            if (resid != 0)
                return getString(resid);
        }
        return "";
    }

    /**
     * Created on first use and then reused, so every callback shares one handler and its
     * RightsAcquirer.
     */
    protected RightsSessionHandler getHandler() {
        if (handler == null)
            handler = new ActivityRightsHandler();
        return handler;
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves with ESCAPING only from the first
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            setResult(AcquisitionStatus.ESCAPING.toInt());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        log.debug("onCreate");
        super.onCreate(savedInstance);

        webView = createWebView();
        setContentView(webView);

        RightsOptions opt = RightsOptions.fromIntent(getIntent());
        // accept false starts the full acquire path, whose outcome arrives in onRightsFailed.
        getHandler().requestRights(opt.url, false);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_BROWSER_ACQUIRING_RIGHTS:
            {
                ProgressDialog p = new ProgressDialog(this);
                p.setMessage(getDialogMessage(id));
                return p;
            }

            case DIALOG_BROWSER_ACQUIRING_WEB_PAGE:
            {
                ProgressDialog p = new ProgressDialog(this);
                p.setMessage(getDialogMessage(id));
                // Cancelling the page dialog leaves with ESCAPING; the rights dialog has no cancel
                // listener.
                p.setOnCancelListener(this::finishWithEscape);
                return p;
            }
        }
        return super.onCreateDialog(id);
    }

    private void finishWithEscape(DialogInterface dialog) {
        setResult(AcquisitionStatus.ESCAPING.toInt());
        finish();
    }

    @Override
    protected void onDestroy() {
        log.debug("onDestroy");
        // Raised before the WebView is destroyed, so callbacks fired during teardown skip dialog
        // and load work.
        this.destroyed = true;
        SafeWebView.destroy(webView);
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        log.debug("onPostCreate");

        super.onPostCreate(savedInstanceState);

        // The rights dialog appears once creation finishes; onPageStarted later replaces it.
        showDialogOnUi(DIALOG_BROWSER_ACQUIRING_RIGHTS);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstance) {
        super.onRestoreInstanceState(savedInstance);
        WebViewState.restore(webView, savedInstance, stateKey);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        WebViewState.save(webView, outState, stateKey);
        super.onSaveInstanceState(outState);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void configureSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        // The user agent is rebuilt from the WebView default and set only when it differs.
        String prev = settings.getUserAgentString();
        String cur = buildUserAgent(prev);
        if (!prev.equals(cur))
            settings.setUserAgentString(cur);
    }

    protected WebView createWebView() {
        return setupWebView(new SafeWebView(this));
    }

    protected WebView setupWebView(WebView webView) {
        configureSettings(webView.getSettings());
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new PageLoadClient());
        webView.setDownloadListener(new DownloadStartListener());
        // Stays hidden until PageLoadClient.onPageFinished shows it.
        webView.setVisibility(View.GONE);
        return webView;
    }
}
