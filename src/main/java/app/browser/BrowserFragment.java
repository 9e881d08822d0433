/*
 * Hosts a browser WebView inside a support Fragment. Most lifecycle, menu and web-view work is
 * handed to static helpers (WebFragmentHelper, BrowserHelper, OptionsMenuSupport,
 * ActivityHandlers), and the overridden callbacks never call the superclass directly. The callOn*
 * methods are the path that reaches the plain Fragment implementations. On a fresh start, with no
 * saved bundle, onCreateView tries to reuse a WebView popped from a registered web master under
 * the launch section id, and onActivityCreated loads that web master's homepages for the section.
 * Every WebView, whether reused or newly built, passes through configureWebView before use.
 */
package app.browser;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import activity.ActivityHandlerHost;
import activity.ActivityHandlers;
import scala.Option$;
import scala.Predef$;
import scala.None$;
import scala.Some;
import dialog2.BrowserHelper;
import dialog2.FragmentBridge;
import app.fragment.SectionBundles;
import app.fragment.SectionItem;
import scala.runtime.AbstractFunction0;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;
import scala.runtime.BoxedUnit;
import app.logging.FragmentLogger;
import scala.Option;
import scala.collection.Seq$;
import scala.collection.Seq;
import resources.MenuIds;
import rx.ViewSetup;
import app.ui.support.OptionsMenuFragment;
import app.ui.support.OptionsMenuSupport;
import scala.collection.mutable.StringBuilder;
import web.fragment.WebFragmentHelper;
import web.fragment.WebTab;
import web.fragment.WebViewContainer;
import app.webmaster.WebMaster;
import app.webmaster.WebMasterRegistry;

public class BrowserFragment extends Fragment implements FragmentBridge, OptionsMenuFragment, ActivityHandlerHost {
    /**
     * Volatile publication flag for browserState. It is read without a lock in getBrowserState and
     * set inside the lock only after browserState is assigned, so a reader that sees true also
     * sees the logger.
     */
    private volatile boolean browserStateReady;
    private FragmentLogger browserState;
    private WebViewContainer webViewHolder;
    /**
     * Held only for the bridge interface getter and setter; nothing in this class reads it.
     */
    private Some<String> pendingUrls;

    /**
     * Double-checked lazy creation: the flag is tested again under the lock, so two threads that
     * both miss the fast path still create only one state through BrowserHelper.createState.
     */
    private FragmentLogger computeBrowserState() {
        synchronized (this) {
            if (!this.browserStateReady) {
                this.browserState = BrowserHelper.createState(this);
                // Must come after the assignment above; setting the flag first would let an
                // unlocked reader return a null logger.
                this.browserStateReady = true;
            }
        }
        return this.browserState;
    }

    @Override
    public FragmentLogger getBrowserState() {
        FragmentLogger logger;
        if (this.browserStateReady) {
            logger = this.browserState;
        } else {
            logger = computeBrowserState();
        }
        return logger;
    }

    @Override
    public Some<String> getPendingUrls() {
        return this.pendingUrls;
    }

    @Override
    public void setPendingUrls(Some some) {
        this.pendingUrls = some;
    }

    /**
     * The helpers register this instance during construction, before attachment, so getActivity()
     * is still null at this point.
     */
    public BrowserFragment() {
        WebFragmentHelper.setupFragment(this);
        BrowserHelper.register(this);
        OptionsMenuSupport.initOptionsMenu(this);
        ActivityHandlers.register(this);
    }

    /**
     * Returns null while the fragment is not attached to an activity.
     */
    public Context activityContext() {
        return getActivity();
    }

    @Override
    public WebViewContainer getWebViewContainer() {
        return this.webViewHolder;
    }

    @Override
    public void setWebViewContainer(WebViewContainer webViewContainer) {
        this.webViewHolder = webViewContainer;
    }

    @Override
    public void setStreamField(Option dataStream) {
    }

    @Override
    public Option<WebView> getWebViewStream() {
        return WebFragmentHelper.getWebViewStream(this);
    }

    @Override
    public void setWebViewStream(Option<WebView> dataStream) {
        WebFragmentHelper.setWebViewStream(this, dataStream);
    }

    @Override
    public WebView currentWebView() {
        return WebFragmentHelper.getWebView(this);
    }

    @Override
    public Option<WebTab> currentTab() {
        return WebFragmentHelper.createTabs(this);
    }

    @Override
    public Seq<Object> optionsMenuItems() {
        // A one-element Seq holding just the options menu id, with the int boxed through
        // wrapIntArray.
        return Seq$.MODULE$.apply(Predef$.MODULE$.wrapIntArray(new int[]{MenuIds.optionsMenuId}));
    }

    @Override
    public boolean isMenuHidden(Seq<Object> option) {
        return OptionsMenuSupport.isOverlaid(this, option);
    }

    /**
     * Option(getParentFragment()) is None for a top-level fragment, so the result is false there.
     * With a parent, the result is true only when the parent's user-visible hint is false.
     */
    public boolean isParentHidden() {
        return Option$.MODULE$.apply(getParentFragment()).exists(new AbstractFunction1<Fragment, Object>() {
            public boolean isHiddenFragment(Fragment fragment) {
                return !fragment.getUserVisibleHint();
            }

            @Override
            public final Object apply(Fragment fragment) {
                return BoxesRunTime.boxToBoolean(isHiddenFragment(fragment));
            }
        });
    }

    /**
     * Calls get() on the decoded arguments, so the fragment's arguments must decode to a section
     * or this throws.
     */
    public SectionItem getLaunchArgs() {
        return SectionBundles.MODULE$.decode(getArguments()).get();
    }

    @Override
    public boolean isBrowserHidden() {
        return BrowserHelper.isHidden(this);
    }

    @Override
    public void unloadBrowser() {
        BrowserHelper.unload(this);
    }

    public void loadUrl(String str) {
        BrowserHelper.loadUrl(this, str);
    }

    /**
     * The cast requires a BrowserWebView; any other WebView class throws ClassCastException. The
     * download listener, chrome client and web view client are all bound to this fragment, and the
     * listener also gets the activity context at the time of the call.
     */
    public void configureWebView(WebView webView) {
        ((BrowserWebView) webView).enableMultipleWindows(true);
        webView.setDownloadListener(DownloadListenerFactory.INSTANCE.create(this, activityContext()));
        webView.setWebChromeClient(new ChromeWindowClient(this));
        webView.setWebViewClient(new BrowserWebViewClient(this));
    }

    @Override
    public WebView createWebView() {
        // Builds a BrowserWebView tagged with the launch section id and applies configureWebView
        // through ViewSetup.setup, whose result is returned as the new view.
        return ViewSetup.INSTANCE.setup(new BrowserWebView(getActivity(), getLaunchArgs().id()), new AbstractFunction1<WebView, BoxedUnit>() {
            public void configure(WebView webView) {
                BrowserFragment.this.configureWebView(webView);
            }

            @Override
            public final BoxedUnit apply(WebView webView) {
                configure(webView);
                return BoxedUnit.UNIT;
            }
        });
    }

    /**
     * Fallback used by onCreateView when no WebView was handed over; inflation goes through
     * WebFragmentHelper.
     */
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return WebFragmentHelper.onCreateView(this, layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroyView() {
        WebFragmentHelper.onDestroyView(this);
    }

    @Override
    public void onPause() {
        WebFragmentHelper.onPauseFragment(this);
    }

    @Override
    public void resumeFragment() {
        WebFragmentHelper.onResumeFragment(this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        WebFragmentHelper.onSaveInstanceState(this, bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        OptionsMenuSupport.onFragmentCreated(this, bundle);
    }

    @Override
    public void onAttach(Activity activity) {
        ActivityHandlers.attach(this, activity);
    }

    @Override
    public void onDestroy() {
        WebFragmentHelper.onDestroy(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Menu creation is skipped while the parent fragment is hidden, so a child of a hidden
        // parent adds no items.
        if (!isParentHidden()) {
            OptionsMenuSupport.onCreateOptionsMenu(this, menu, menuInflater);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (!isParentHidden()) {
            BrowserHelper.prepareOptionsMenu(this, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Short-circuits to false (not handled) while the parent is hidden, without asking
        // BrowserHelper.
        return !isParentHidden() && BrowserHelper.handleOptionsItem(this, menuItem);
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        BrowserHelper.setUserVisibleHint(this, z);
    }

    @Override
    public boolean isAttached() {
        return BrowserHelper.isAttached(this);
    }

    @Override
    public void onResume() {
        BrowserHelper.resume(this);
    }

    /**
     * Example: with a non-null bundle webViews is None, nothing is configured, the stream is set
     * to None, and the view comes from createView. With a null bundle and a web master holding a
     * WebView for the section id, that WebView is configured and returned as the root view.
     */
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Reuse a WebView handed over by the web master only on a fresh start
        Option webViews = bundle == null ? WebMasterRegistry.MODULE$.getWebMasters(getActivity()).flatMap(new PopWebViewAction(this)) : None$.MODULE$;
        // A reused WebView was built elsewhere, so it gets this fragment's clients and listeners
        // here.
        webViews.foreach(new AbstractFunction1<WebView, BoxedUnit>() {
            public void configure(WebView webView) {
                BrowserFragment.this.configureWebView(webView);
            }

            @Override
            public final BoxedUnit apply(WebView webView) {
                configure(webView);
                return BoxedUnit.UNIT;
            }
        });
        // Set even when None, so the helper state reflects that no WebView was handed over.
        setWebViewStream(webViews);
        // Returns the reused WebView as the fragment's root view, or inflates a new one only when
        // there is none.
        return (View) webViews.getOrElse(new AbstractFunction0<View>() {
            @Override
            public final View apply() {
                return BrowserFragment.this.createView(layoutInflater, viewGroup, bundle);
            }
        });
    }

    @Override
    public Handler getActyCmdHandler() {
        return ActivityHandlers.getHandler(this);
    }

    /**
     * This and the callOn* methods below forward straight to the Fragment superclass, whose
     * behaviour the overrides above otherwise bypass.
     */
    @Override
    public void callOnAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void callOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View callOnCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void callOnDestroy() {
        super.onDestroy();
    }

    @Override
    public void callOnCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void callOnPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean callOnOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void callSetUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
    }

    @Override
    public void callOnSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void callOnResume() {
        super.onResume();
    }

    @Override
    public void callOnPause() {
        super.onPause();
    }

    @Override
    public void callOnDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Logging first also forces the lazy browser state to be created.
        getBrowserState().log("onActivityCreated()");
        super.onActivityCreated(bundle);
        // Homepages load only on a fresh start, not when the fragment is recreated from a saved
        // bundle.
        if (bundle == null) {
            WebMasterRegistry.MODULE$.getWebMasters(getActivity()).foreach(new HomepageLoader(this));
        }
    }

    /**
     * Maps a web master to the WebView it holds for this fragment's launch section id, or to an
     * empty Option when it holds none.
     */
    public static final class PopWebViewAction extends AbstractFunction1<WebMaster, Option<WebView>> implements Serializable {
        private final BrowserFragment fragment;

        public PopWebViewAction(BrowserFragment browserFragment) {
            this.fragment = browserFragment;
        }

        @Override
        public final Option<WebView> apply(WebMaster webMaster) {
            return webMaster.popWebView(this.fragment.getLaunchArgs().id()).map(new AbstractFunction1<WebView, WebView>() {
                @Override
                public WebView apply(WebView webView) {
                    return webView;
                }
            });
        }
    }

    /**
     * Loads, for one web master, every homepage URL that it lists for this fragment's launch
     * section.
     */
    public static final class HomepageLoader extends AbstractFunction1<WebMaster, BoxedUnit> implements Serializable {
        private final BrowserFragment fragment;

        public HomepageLoader(BrowserFragment browserFragment) {
            this.fragment = browserFragment;
        }

        public BrowserFragment fragment() {
            return this.fragment;
        }

        public static final class LoadUrlAndLogAction extends AbstractFunction1<String, BoxedUnit> implements Serializable {
            private final HomepageLoader loader;

            public LoadUrlAndLogAction(HomepageLoader homepageLoader) {
                this.loader = homepageLoader;
            }

            /**
             * Each URL is logged before it is passed to the fragment's loadUrl.
             */
            public void loadUrlAndLog(String str) {
                this.loader.fragment().getBrowserState().log(new StringBuilder().append("onActivityCreated: loading ").append(str).toString());
                this.loader.fragment().loadUrl(str);
            }

            @Override
            public final BoxedUnit apply(String str) {
                loadUrlAndLog(str);
                return BoxedUnit.UNIT;
            }
        }

        public void loadHomepages(WebMaster webMaster) {
            webMaster.homepages().forSection(this.fragment.getLaunchArgs()).foreach(new LoadUrlAndLogAction(this));
        }

        @Override
        public final BoxedUnit apply(WebMaster webMaster) {
            loadHomepages(webMaster);
            return BoxedUnit.UNIT;
        }
    }
}
