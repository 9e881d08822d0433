/*
 * Shows news entries in a web view hosted inside a parent fragment, with lifecycle callbacks
 * delegated to helper objects. When the parent is a NewsSource, it supplies the entry opened on a
 * fresh creation and gets the first say on back presses. Options menu callbacks are skipped while
 * a parent fragment exists and is hidden from the user. Opening an entry applies a NewsEntryOpener
 * to the NewsWebView, whose recorded WebPageClient receives the entry's url and action, and then
 * loads the url.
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
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import app.dialog2.KeyHandler;
import app.dialog2.DialogFragmentApi;
import app.dialog2.DialogResult;

import app.news.NewsEntry;

import app.resources.R;

import app.ui.support.OptionsMenuFragment;
import app.ui.support.OptionsMenuSupport;

import util.FragmentLookup;
import util.ImplicitDefaults;
import util.ViewFactory;

import h6.l_2;
import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

import actycmd.ActyCmdBridge;
import actycmd.ActyCmdHost;
import actycmd.ContextHolder;
import actycmd.SelfReference;

import app.logging.FragmentLogger;

import scala.Option;
import scala.Option$;
import scala.Predef$;
import scala.Some;

import scala.collection.Seq$;
import scala.collection.Seq;
import scala.reflect.ClassTag$;

import web.fragment.WebFragmentHelper;
import web.fragment.WebTab;
import web.fragment.WebViewContainer;

public class NewsFragment extends Fragment implements DialogFragmentApi, OptionsMenuFragment, ActyCmdHost, ContextHolder, SelfReference
{
    private WebViewContainer hostBinding;
    private Some<String> titles;
    private FragmentLogger presenter;
    /**
     * Set after presenter under the lock, so reading true without the lock means presenter is
     * ready.
     */
    private volatile boolean presenterReady;
    
    /**
     * Registers with the dialog, options menu and command helpers; no FragmentTracking
     * registration happens in this class.
     */
    public NewsFragment() {
        super();
        WebFragmentHelper.setupFragment(this);
        DialogResult.register(this);
        OptionsMenuSupport.initOptionsMenu(this);
        ActyCmdBridge.register(this);
    }
    
    @Override
    public void superSetUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
    
    @Override
    public void resume() {
        // Runs the base onResume, which this class's onResume override skips.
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
    
    @Override
    public boolean isMenuHidden(final Seq<Object> items) {
        return OptionsMenuSupport.isOverlaid(this, items);
    }
    
    // True when the parent fragment exists and is not visible to the user.
    public boolean isParentHidden() {
        final class UserVisibilityCheck extends l_2 implements Serializable {
            @Override
            public final Object apply_2(final Object o) {
                return BoxesRunTime.boxToBoolean(isHidden((Fragment) o));
            }

            public final boolean isHidden(final Fragment fragment) {
                return !fragment.getUserVisibleHint();
            }
        }
        // getParentFragment returns null for a fragment with no parent. Option.apply makes that
        // empty and exists then yields false, so a fragment without a parent never suppresses its
        // menu.
        return Option$.MODULE$.apply(this.getParentFragment()).exists(new UserVisibilityCheck());
    }
    
    @Override
    public void loadUrl(final String url) {
        DialogResult.loadUrl(this, url);
    }
    
    /**
     * Narrows the parent fragment to NewsSource through FragmentLookup. The result is an Option,
     * so callers must handle the case where no source is found.
     */
    public Option<NewsSource> getNewsSources() {
        return FragmentLookup.MODULE$.of(this.getParentFragment()).castTo(ClassTag$.MODULE$.apply(NewsSource.class), ImplicitDefaults.MODULE$.value());
    }
    
    /**
     * Installing a WebPageClient here lets NewsEntryOpener find it later: on a NewsWebView,
     * setWebViewClient records the client before passing it on.
     */
    public void configureWebView(final WebView webView) {
        webView.setDownloadListener(DownloadFactory.MODULE$.create(this, this.getActivityContext()));
        webView.setWebChromeClient(new FragmentChromeClient(this));
        webView.setWebViewClient(new WebPageClient(this));
    }
    
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs only on a fresh start, not on a restore. If the parent is a NewsSource and its
        // getEntries is non-empty, that entry is opened; otherwise nothing happens.
        if (savedInstanceState == null) {
            final class EntryOpenerAction extends l_2 implements Serializable {
                @Override
                public final Object apply_2(final Object o) {
                    open((NewsEntry) o);
                    return BoxedUnit.UNIT;
                }

                public final void open(final NewsEntry entry) {
                    NewsFragment.this.openNewsEntry(entry);
                }
            }
            final class EntrySourceSelector extends l_2<NewsSource, Option<NewsEntry>> implements Serializable {
                @Override
                public final Option<NewsEntry> apply_2(final NewsSource source) {
                    return source.getEntries();
                }
            }
            this.getNewsSources().flatMap(new EntrySourceSelector()).foreach(new EntryOpenerAction());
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
        // Menu callbacks do nothing while the parent is hidden, so a hidden news page adds no
        // items.
        if (!this.isParentHidden()) {
            OptionsMenuSupport.onCreateOptionsMenu(this, menu, menuInflater);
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
        // Returns false without consulting DialogResult while the parent is hidden.
        return !this.isParentHidden() && DialogResult.handleOptionsItem(this, item);
    }
    
    @Override
    public void onPause() {
        WebFragmentHelper.onPauseFragment(this);
    }
    
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        if (!this.isParentHidden()) {
            DialogResult.prepareMenu(this, menu);
        }
    }
    
    @Override
    public void onResume() {
        // Resume goes to DialogResult.prepare; the base onResume is reached only through resume.
        DialogResult.prepare(this);
    }
    
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        WebFragmentHelper.onSaveInstanceState(this, outState);
    }
    
    @Override
    public void openNewsEntry(final NewsEntry newsEntry) {
        // getWebViewStream gives an Option, and orNull turns an empty one into null before
        // FragmentLookup narrows it to NewsWebView. The opener is applied before loadUrl is called
        // for the same url.
        FragmentLookup.MODULE$.of(this.getWebViewStream().orNull(Predef$.MODULE$.$conforms())).castTo(ClassTag$.MODULE$.apply(NewsWebView.class), ImplicitDefaults.MODULE$.value()).foreach(new NewsEntryOpener(this, newsEntry));
        this.loadUrl(newsEntry.getUrl());
    }
    
    @Override
    public WebView createWebView() {
        final class NewsWebViewConfigurer extends l_2 implements Serializable {
            @Override
            public final Object apply_2(final Object o) {
                configure((WebView) o);
                return BoxedUnit.UNIT;
            }

            public final void configure(final WebView webView) {
                NewsFragment.this.configureWebView(webView);
            }
        }
        // NewsWebView is an inner class built from this fragment's activity. The paired configurer
        // installs handlers through configureWebView.
        return ViewFactory.MODULE$.create(new NewsWebView(), new NewsWebViewConfigurer());
    }
    
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        // The hint goes to DialogResult only; Fragment's own handling is reached through
        // superSetUserVisibleHint.
        DialogResult.setUserVisible(this, isVisibleToUser);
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
    
    @Override
    public NewsFragment getSelf() {
        return this;
    }
    
    public Context getActivityContext() {
        // Returns null while the fragment has no activity, since it simply returns getActivity.
        return this.getActivity();
    }
    
    /**
     * Implemented by a parent fragment that feeds an entry to this fragment and may consume back
     * presses.
     */
    public interface NewsSource
    {
        boolean onBackPressed();
        
        Option<NewsEntry> getEntries();
    }
    
    /**
     * Browser web view that remembers its WebViewClient, so NewsEntryOpener can fetch it through
     * getClient.
     */
    public class NewsWebView extends BrowserWebView
    {
        /**
         * Stays null until setWebViewClient is called on this view.
         */
        private WebViewClient client;
        
        public NewsWebView() {
            super(NewsFragment.this.getActivity(), WebDebugConfig.MODULE$.getFlag());
        }
        
        public NewsFragment getOwner() {
            return NewsFragment.this;
        }
        
        public WebViewClient getClient() {
            return this.client;
        }
        
        public void setClient(final WebViewClient client) {
            this.client = client;
        }
        
        @Override
        public boolean onBackPressed() {
            final class BackPressedCheck extends l_2 implements Serializable {
                @Override
                public final Object apply_2(final Object o) {
                    return BoxesRunTime.boxToBoolean(handle((NewsSource) o));
                }

                public final boolean handle(final NewsSource source) {
                    return source.onBackPressed();
                }
            }
            // The parent source is asked first. KeyHandler gets the press only when there is no
            // source or the source returns false.
            return this.getOwner().getNewsSources().exists(new BackPressedCheck()) || KeyHandler.handleBackPressed(this);
        }
        
        @Override
        public void setWebViewClient(final WebViewClient client) {
            // Recorded before the platform call, so getClient returns the client set last.
            this.setClient(client);
            super.setWebViewClient(client);
        }
    }
}
