/*
 * Hosts a browser web view in a fragment whose main lifecycle callbacks go to helper objects
 * (WebFragmentHelper, DialogResult, OptionsMenuSupport, FragmentTracking, ActyCmdBridge). Methods
 * such as resume, pauseFragment and callOnCreate reach the base Fragment callbacks that those
 * overrides do not call themselves. The options menu gets one item per configured menu entry, and
 * picking one loads its url. A lazily built WebSetup owns those entries, supplies the first url
 * loaded on a fresh creation, and installs the download listener, chrome client and web view
 * client on each created web view. The WebSetup and the logger are each created once, under a
 * lock.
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

import analytics.FragmentLifecycle;
import analytics.FragmentTracking;

import app.dialog2.DialogFragmentApi;
import app.dialog2.DialogResult;

import app.resources.R;

import app.ui.support.OptionsMenuFragment;
import app.ui.support.OptionsMenuSupport;

import util.ViewFactory;

import h6.l_2;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

import actycmd.ActyCmdBridge;
import actycmd.ActyCmdHost;

import app.logging.FragmentLogger;

import scala.Option;
import scala.Option$;
import scala.Predef$;
import scala.Some;

import scala.collection.Seq$;
import scala.collection.Seq;

import web.fragment.WebFragmentHelper;
import web.fragment.WebTab;
import web.fragment.WebViewContainer;

public class BrowserFragment3 extends Fragment implements DialogFragmentApi, OptionsMenuFragment, FragmentLifecycle, ActyCmdHost {
    /**
     * Built lazily by getWebSetup. It is volatile so the unlocked null check there sees a value
     * published inside createWebSetup.
     */
    private volatile WebSetup webSetup;
    private WebViewContainer hostBinding;
    private Some<String> titles;
    private FragmentLogger presenter;
    /**
     * Set only after presenter is assigned, under the lock, so a true value read without the lock
     * means presenter is usable.
     */
    private volatile boolean presenterReady;
    
    /**
     * Registers this fragment with each helper during construction, which comes before any
     * lifecycle callback on this instance.
     */
    public BrowserFragment3() {
        super();
        WebFragmentHelper.setupFragment(this);
        DialogResult.register(this);
        OptionsMenuSupport.initOptionsMenu(this);
        FragmentTracking.onCreate(this);
        ActyCmdBridge.register(this);
    }
    
    /**
     * Slow path of getWebSetup. The null check is repeated under the fragment's lock, so two
     * threads that both pass the first check still share one WebSetup.
     */
    private WebSetup createWebSetup() {
        synchronized (this) {
            if (this.webSetup == null) {
                this.webSetup = new WebSetup();
            }
            return this.webSetup;
        }
    }
    
    @Override
    public void superSetUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
    
    @Override
    public void resume() {
        super.onResume();
    }
    
    @Override
    public WebViewContainer getHostBinding() {
        return this.hostBinding;
    }
    
    @Override
    public void bindView() {
        WebFragmentHelper.onResumeFragment(this);
    }
    
    @Override
    public void destroyFragment() {
        super.onDestroy();
    }
    
    @Override
    public void attachActivity(final Activity activity) {
        super.onAttach(activity);
    }
    
    @Override
    public Seq<Object> optionsMenuItems() {
        return Seq$.MODULE$.apply(Predef$.MODULE$.wrapIntArray(new int[]{R.menu.browser}));
    }
    
    @Override
    public WebView getWebView() {
        return WebFragmentHelper.getWebView(this);
    }
    
    @Override
    public void setHostBinding(final WebViewContainer webViewContainer) {
        this.hostBinding = webViewContainer;
    }
    
    @Override
    public void setUserVisible(final boolean b) {
        DialogResult.setUserVisible(this, b);
    }
    
    @Override
    public void saveState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    
    @Override
    public Option<WebTab> getWebTabs() {
        return WebFragmentHelper.createTabs(this);
    }
    
    @Override
    public void pauseFragment() {
        super.onPause();
    }
    
    @Override
    public void callOnCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void bindWebView(final Option<WebView> webViewStream) {
        WebFragmentHelper.setWebViewStream(this, webViewStream);
    }
    
    @Override
    public void prepare() {
        DialogResult.prepare(this);
    }
    
    @Override
    public boolean handleOptionsItem(final MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void prepareMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }
    
    @Override
    public Option<WebView> getWebViewStream() {
        return WebFragmentHelper.getWebViewStream(this);
    }
    
    @Override
    public void destroyViewFragment() {
        super.onDestroyView();
    }
    
    @Override
    public void refreshBinding() {
        DialogResult.refresh(this);
    }
    
    @Override
    public void clearStream(final Option items) {
    }
    
    @Override
    public void callOnCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }
    
    @Override
    public Handler getActyCmdHandler() {
        return ActyCmdBridge.getHandler(this);
    }
    
    @Override
    public boolean hasBinding() {
        return DialogResult.hasBinding(this);
    }
    
    @Override
    public void setTitles(final Some titles) {
        this.titles = titles;
    }
    
    /**
     * Slow path of getPresenter. The flag is rechecked under the lock, so
     * DialogResult.createLogger runs at most once per fragment.
     */
    private FragmentLogger initPresenter() {
        synchronized (this) {
            if (!this.presenterReady) {
                this.presenter = DialogResult.createLogger(this);
                this.presenterReady = true;
            }
            return this.presenter;
        }
    }
    
    @Override
    public FragmentLogger getPresenter() {
        if (presenterReady) {
            return presenter;
        }
        return initPresenter();
    }
    
    public WebSetup getWebSetup() {
        if (webSetup == null) {
            return createWebSetup();
        }
        return webSetup;
    }
    
    @Override
    public boolean isMenuHidden(final Seq<Object> items) {
        return OptionsMenuSupport.isOverlaid(this, items);
    }
    
    /**
     * Delegates to DialogResult. It is used by the first-url load on creation and by menu entry
     * selections in WebSetup.
     */
    public void loadUrl(final String url) {
        DialogResult.loadUrl(this, url);
    }
    
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null bundle means a fresh start rather than a restore, so the first configured url is
        // loaded only then. With no menu entries, firstUrl is empty and nothing loads.
        if (savedInstanceState == null) {
            final class UrlLoader extends l_2 implements Serializable {
                @Override
                public final Object apply_2(final Object o) {
                    load((String) o);
                    return BoxedUnit.UNIT;
                }

                public final void load(final String url) {
                    BrowserFragment3.this.loadUrl(url);
                }
            }
            getWebSetup().getMenuEntries().firstUrl().foreach(new UrlLoader());
        }
    }
    
    @Override
    public void onAttach(final Activity activity) {
        ActyCmdBridge.attach(this, activity);
    }
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        OptionsMenuSupport.onFragmentCreated(this, savedInstanceState);
    }
    
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        OptionsMenuSupport.onCreateOptionsMenu(this, menu, menuInflater);
        // Entry items are added only when OptionsMenuSupport reports the menu is not overlaid for
        // the current activity. The entries are rebuilt from resources here rather than taken from
        // WebSetup.
        if (!this.isMenuHidden(Predef$.MODULE$.genericWrapArray(new Object[]{this.getActivity()}))) {
            MenuEntriesFactory.MODULE$.buildEntries(this.getResources()).addToMenu(menu);
        }
    }
    
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return WebFragmentHelper.onCreateView(this, inflater, container, savedInstanceState);
    }
    
    @Override
    public void onDestroy() {
        WebFragmentHelper.onDestroy(this);
    }
    
    @Override
    public void onDestroyView() {
        WebFragmentHelper.onDestroyView(this);
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Menu entry ids are tried first. DialogResult sees the item only when its id is not an
        // entry, because || stops at the first true.
        return this.getWebSetup().onMenuItemSelected(item.getItemId()) || DialogResult.handleOptionsItem(this, item);
    }
    
    @Override
    public void onPause() {
        WebFragmentHelper.onPauseFragment(this);
    }
    
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        DialogResult.prepareMenu(this, menu);
        // This fragment never shows the optional item.
        final class ItemHider extends l_2<MenuItem, MenuItem> implements Serializable {
            @Override
            public final MenuItem apply_2(final MenuItem item) {
                return item.setVisible(false);
            }
        }
        // findItem returns null when the menu has no such item. Option.apply turns that into an
        // empty Option, so setVisible is never called on null.
        Option$.MODULE$.apply(menu.findItem(R.id.optional_item)).foreach(new ItemHider());
    }
    
    @Override
    public void onResume() {
        FragmentTracking.onResume(this);
    }
    
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        WebFragmentHelper.onSaveInstanceState(this, outState);
    }
    
    @Override
    public WebView createWebView() {
        final class WebViewConfigurer extends l_2 implements Serializable {
            @Override
            public final Object apply_2(final Object o) {
                configure((WebView) o);
                return BoxedUnit.UNIT;
            }

            public final void configure(final WebView webView) {
                BrowserFragment3.this.getWebSetup().configureWebView(webView);
            }
        }
        // The web view takes the debug flag from WebDebugConfig. It is paired with a configurer
        // that, when applied, installs this fragment's handlers through WebSetup.
        return ViewFactory.MODULE$.create(new BrowserWebView(this.getActivity(), WebDebugConfig.MODULE$.getFlag()), new WebViewConfigurer());
    }
    
    @Override
    public void sendView() {
        FragmentTracking.trackView(this);
    }
    
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        FragmentTracking.onVisibilityChanged(this, isVisibleToUser);
    }
    
    @Override
    public View createViewBase(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    
    @Override
    public boolean isReady() {
        return DialogResult.isReady(this);
    }
    
    @Override
    public Some<String> getTitles() {
        return this.titles;
    }
    
    /**
     * Owns the menu entries and the web view handler setup. As an inner class it reads the
     * fragment's activity and resources, so getContext returns null while no activity is attached.
     */
    public class WebSetup
    {
        private MenuEntries menuEntries;
        /**
         * Volatile and set after menuEntries, so getMenuEntries can return menuEntries without
         * locking once it reads true.
         */
        private volatile boolean menuLoaded;
        
        public Context getContext() {
            return BrowserFragment3.this.getActivity();
        }
        
        public BrowserFragment3 getOwner() {
            return BrowserFragment3.this;
        }
        
        /**
         * Looks the item id up in the id-to-url map. A hit loads that url and returns true; a miss
         * returns false. Example: when the first entry pairs R.id.menu_entry_1 with a url,
         * selecting that item loads the url and returns true, while an id outside the entries
         * returns false.
         */
        public boolean onMenuItemSelected(final int itemId) {
            final class EntryUrlLoader extends l_2 implements Serializable {
                @Override
                public final Object apply_2(final Object o) {
                    load((String) o);
                    return BoxedUnit.UNIT;
                }

                public final void load(final String url) {
                    WebSetup.this.getOwner().loadUrl(url);
                }
            }
            return this.getMenuEntries().getEntryPairs().get(BoxesRunTime.boxToInteger(itemId)).map(new EntryUrlLoader()).isDefined();
        }
        
        public void configureWebView(final WebView webView) {
            // The download listener, chrome client and page client are all built from the
            // fragment, not from this WebSetup.
            webView.setDownloadListener(DownloadFactory.MODULE$.create(BrowserFragment3.this, this.getContext()));
            webView.setWebChromeClient(new FragmentChromeClient(BrowserFragment3.this));
            webView.setWebViewClient(new BrowserWebViewClient(BrowserFragment3.this));
        }
        
        /**
         * Built once per WebSetup. The flag is rechecked under this WebSetup's lock, so the
         * resources are read once.
         */
        private MenuEntries loadMenuEntries() {
            synchronized (this) {
                if (!this.menuLoaded) {
                    this.menuEntries = MenuEntriesFactory.MODULE$.buildEntries(BrowserFragment3.this.getResources());
                    this.menuLoaded = true;
                }
                return this.menuEntries;
            }
        }
        
        public MenuEntries getMenuEntries() {
            if (this.menuLoaded) {
                return this.menuEntries;
            }
            return this.loadMenuEntries();
        }
    }
}
