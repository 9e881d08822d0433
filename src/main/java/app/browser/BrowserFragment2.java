/*
 * Hosts a browser screen as an AndroidX fragment whose lifecycle callbacks are mostly routed to
 * helper objects, while methods such as onCreate2, onAttach2 and onViewResume call the plain
 * Fragment superclass, the only path to the base behaviour since the plain names are overridden.
 * Portal pages are loaded by the inner PortalSession when a WebMaster window is ready: it reads
 * the page list from PageItemRepository, adds one item per entry or a default portal item if the
 * list is empty, and stores that list in portals. onResume compares stored page names with the
 * repository's current names and reloads on a change. PortalSession and the swipe page setting are
 * created lazily once, guarded by bits in flags.
 */
package app.browser;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.io.Serializable;

import jp.co.ixnerex.toolbox.support.v4.view.SwipelessViewPager;

import analytics.FragmentTracking;
import app.analytics.TrackedFragment;
import app.core.DialogActions;
import app.core.PageEntry;
import app.core.PageItemRepository;
import app.core.PagerBinder;
import app.core.SwipePageSetting;
import app.logging.FragmentLogger;
import app.navigation.Navigable;
import app.navigation.Navigator;
import app.navigation.NavigatorHelper;
import app.resources.ResourceCodes;
import app.resources.ResourceIds;
import app.ui.support.OptionsMenuSupport;
import app.webmaster.FragmentLifecycle;
import app.webmaster.WebMaster;
import app.webmaster.WebMasterRegistry;
import scala.Option;
import scala.Symbol$;
import scala.Symbol;
import scala.Predef$;
import scala.Tuple2;
import scala.Predef.ArrowAssoc$;
import scala.collection.Seq$;
import scala.collection.Seq;
import scala.collection.immutable.Nil$;
import scala.runtime.BoxesRunTime;
import scala.runtime.BoxedUnit;

public class BrowserFragment2 extends Fragment
        implements BrowserFragmentHost, TrackedFragment,
        Navigable {
    /**
     * Bound once by initSwipePageSetting; read without locking only after bit 2 of flags is set.
     */
    private Option<SwipePageSetting> swipePageSetting;
    private Seq<PageEntry> portals;
    /**
     * Lazily created PortalSession; bit 1 of flags records that it exists.
     */
    private PortalSession browser;

    /**
     * Bit 1 marks browser built, bit 2 marks swipePageSetting bound; because the field is written
     * before the volatile bit, a thread that sees the bit also sees the field.
     */
    private volatile byte flags;
    private FragmentLogger logger;

    /**
     * Registers this fragment with each helper before any lifecycle callback can run; portals
     * starts as the empty Seq so pageNames and scrollToCurrentItem have a list before any window
     * is ready.
     */
    public BrowserFragment2() {
        FragmentLifecycle.onCreateHook(this);
        OptionsMenuSupport.initOptionsMenu(this);
        PagerBinder.onAttach(this);
        DialogActions.onCreate(this);
        BrowserFragmentUtils.initBrowserState(this);
        FragmentTracking.onCreate(this);
        NavigatorHelper.register(this);
        portals = (Seq<PageEntry>) (Seq) Nil$.MODULE$;
    }

    /**
     * Window factory named by the Portal symbol that fills the pager with portal pages and answers
     * portal menu items; one instance per fragment, reached through registry().
     */
    public class PortalSession extends BrowserFragmentHost.WebViewFactory {
        /**
         * Static, so name() returns the same Symbol for every session.
         */
        private static Symbol portalName = Symbol$.MODULE$.apply("Portal");
        private final int portalType = ResourceIds.portal;
        private final Symbol portalKey = portalName;

        public PortalSession() {
            super(BrowserFragment2.this);
        }

        private int getPortalType() { return portalType; }

        public BrowserFragment2 getOuter() {
            return BrowserFragment2.this;
        }

        @Override
        public Symbol name() {
            return portalKey;
        }

        @Override
        public void onWindowReady(final WebMaster webMaster) {
            // Reads the list fresh from the repository for the host activity on each call, which
            // lets onResume reuse this method to reload pages.
            final Seq<PageEntry> portals = PageItemRepository.MODULE$.filterPageItems(getOuter().getActivity());

            // An empty list still yields one page: a default item of the portal type is added
            // instead.
            if (portals.isEmpty()) {
                addNewItem(getPortalType(), webMaster);
            } else {
                // Adds one named item per page entry, in list order, to the given window.
                final class ForEachPage extends h6.l_2 implements Serializable {
                    private final WebMaster webMaster;
                    public ForEachPage(WebMaster _webMaster) {
                        webMaster = _webMaster;
                    }
                    @Override
                    public final Object apply_2(final Object pageItem) {
                        addEntry((PageEntry) pageItem);
                        return BoxedUnit.UNIT;
                    }
                    public final void addEntry(final PageEntry pageItem) {
                        addNamedItem(pageItem.getPath(), webMaster);
                    }
                }

                portals.foreach(new ForEachPage(webMaster));
            }

            // Stored even when empty, so onResume later compares against exactly the list used
            // here.
            getOuter().setPortalSource(portals);
        }

        /**
         * The close id removes the portal item and reports true; any other id is offered to
         * tryAddItem with a one-entry map of portalIdKey to the portal type, and that call's
         * result is returned.
         */
        @Override
        public boolean handleMenuItemId(int id) {
            boolean bool = true;

            int closeMenuId = ResourceCodes.closeMenuId;
            if( id == closeMenuId ){
                dropItem(getPortalType());
            }else{
                // Opens the item with a map of portal id key -> portal type
                Predef$ predef = Predef$.MODULE$;
                bool = tryAddItem(id, predef.Map().apply(predef.wrapRefArray(new Tuple2[]{
                        ArrowAssoc$.MODULE$.$minus$greater$extension(predef.ArrowAssoc(BoxesRunTime.boxToInteger(ResourceCodes.portalIdKey)), BoxesRunTime.boxToInteger(getPortalType()))
                })));
            }

            return bool;
        }
    }

    /**
     * Double-checked lazy init: getSwipePageSetting tests bit 2 without locking, and this rechecks
     * it under the lock so bindPager runs at most once.
     */
    private Option initSwipePageSetting() {
        synchronized (this) {
            if ((byte) (flags & 2) == 0) {
                swipePageSetting = PagerBinder.bindPager(this);
                // Set after the field so a reader who sees the bit also sees the bound value.
                flags = (byte) (flags | 2);
            }
        }
        return swipePageSetting;
    }

    private Seq<PageEntry> portals() { return portals;}

    /**
     * Same double-checked pattern as initSwipePageSetting, using bit 1, so only one PortalSession
     * is ever built per fragment.
     */
    private PortalSession initPortalSession() {
        synchronized (this) {
            if ((byte) (flags & 1) == 0) {
                browser = new PortalSession();
                flags = (byte) (flags | 1);
            }
        }
        return browser;
    }

    /**
     * Keeps order and duplicates, so two name lists compare equal only when names match position
     * by position, e.g. [A, B] differs from [B, A].
     */
    private Seq<String> pageNames(Seq<PageEntry> pages) {
        final class PageName extends h6.l_2<PageEntry, String> implements Serializable {
            @Override
            public final String apply_2(final PageEntry page) {
                String pageNames = page.getName();
                return pageNames;
            }
        }

        return (Seq<String>) ((Seq) pages).map(new PageName(), Seq$.MODULE$.canBuildFrom());
    }

    /**
     * Reaches Fragment.onDestroy directly, because onDestroy here is overridden to run the destroy
     * hooks.
     */
    @Override
    public void onDestroy2() {
        super.onDestroy();
    }

    @Override
    public void setBrowserState(FragmentLogger logger) {
        this.logger = logger;
    }

    @Override
    public Seq<Object> optionsMenuItems() {
        return BrowserFragmentUtils.resolveNavigator(this);
    }

    /**
     * Reaches Fragment.onCreate, which the onCreate override below does not call itself.
     */
    @Override
    public void onCreate2(Bundle savedState) {
        super.onCreate(savedState);
    }

    @Override
    public void setUserVisible(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void restoreState(Bundle savedState) {
        OptionsMenuSupport.onFragmentCreated(this, savedState);
    }

    @Override
    public void onAttach2(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void callOnCreate(Bundle savedState) {
        FragmentLifecycle.onCreateHooks(this, savedState);
    }

    @Override
    public void prepare() {
        DialogActions.onStart(this);
    }

    @Override
    public void onViewPause() {
        super.onPause();
    }

    @Override
    public void callOnCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Option<SwipePageSetting> getSwipePageSetting() {
        // Fast path reads the field without locking once bit 2 is set.
        return (byte)(flags & 2) == 0 ? this.initSwipePageSetting() : swipePageSetting;
    }

    @Override
    public Option<SwipelessViewPager> getSwipelessViewPager() {
        return BrowserFragmentUtils.createTabPager(this);
    }

    @Override
    public Navigator getNavigator() {
        return NavigatorHelper.create(this);
    }

    @Override
    public boolean isMenuHidden(Seq<Object> menuItems) {
        return OptionsMenuSupport.isOverlaid(this, menuItems);
    }

    public void setPortalSource(Seq<PageEntry> pages) {
        portals = pages;
    }

    @Override
    public Resources resources() {
        return FragmentLifecycle.getResourcesOf(this);
    }

    /**
     * A negative index from the repository means no current page and nothing scrolls; otherwise
     * the index is applied to the page adapter if registry() has one, e.g. index 2 moves the pager
     * to its third page.
     */
    public void scrollToCurrentItem() {
        int index = PageItemRepository.MODULE$.findIndexOfPage(portals());
        if( index >= 0 ){
            final class ScrollToItem extends h6.l_2 implements Serializable {
                private final int position;

                public ScrollToItem(int _position) {
                    super();
                    position = _position;
                }

                @Override
                public final Object apply_2(final Object pager) {
                    scrollTo((ViewPager) pager);
                    return BoxedUnit.UNIT;
                }

                public final void scrollTo(final ViewPager pager) {
                    pager.setCurrentItem(this.position);
                }
            }

            registry().pageAdapter().foreach(new ScrollToItem(index));
        }

    }

    @Override
    public void onViewCreated(Bundle savedState) {
        super.onSaveInstanceState(savedState);
    }

    @Override
    public PortalSession registry() {
        // Same lazy pattern as getSwipePageSetting, with bit 1.
        return (byte)(flags & 1) == 0 ? this.initPortalSession() : browser;
    }

    /**
     * Runs the base step first, then moves the pager to the current portal page.
     */
    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        this.scrollToCurrentItem();
    }

    @Override
    public void onAttach(Activity activity) {
        FragmentLifecycle.onAttachHook(this, activity);
    }

    @Override
    public void onCreate(final Bundle savedState) {
        BrowserFragmentUtils.restoreAndLoadHomepages(this, savedState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        OptionsMenuSupport.onCreateOptionsMenu(this, menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return BrowserFragmentUtils.inflateBrowserView(this, inflater, container, savedState);
    }

    @Override
    public void onDestroy() {
        FragmentLifecycle.onDestroyHooks(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return BrowserFragmentUtils.handleOptionsItem(this, item);
    }

    @Override
    public void onPause() {
        DialogActions.onStop(this);
    }

    /**
     * Reloads pages only when the repository's page names differ from those loaded last; a null on
     * one side continues to the reload, two nulls or equal lists return early.
     */
    @Override
    public void onResume() {
        FragmentTracking.onResume(this);
        Seq<String> currentNames = this.pageNames(this.portals());
        Seq<String> latestNames = this.pageNames(PageItemRepository.MODULE$.
                filterPageItems(getActivity()));
        if (currentNames == null) {
            if (latestNames == null) {
                return;
            }
        } else if (currentNames.equals(latestNames)) {
            return;
        }

        // Order matters: the session is refreshed, onWindowReady adds the pages again and stores
        // the new list, and only then does scrollToCurrentItem read that list.
        final class ResumeCallback extends h6.l_2 implements Serializable {
            @Override
            public final Object apply_2(final Object webMaster) {
                update((WebMaster) webMaster);
                return BoxedUnit.UNIT;
            }

            public final void update(final WebMaster webMaster) {
                registry().refresh2();
                registry().onWindowReady(webMaster);
                scrollToCurrentItem();
            }
        }

        // Runs the reload once for each WebMaster of the activity.
        WebMasterRegistry.MODULE$.getWebMasters(getActivity()).foreach(new ResumeCallback());
    }

    @Override
    public void onSaveInstanceState(Bundle savedState) {
        FragmentLifecycle.onViewCreatedHooks(this, savedState);
    }

    @Override
    public void sendView() {
        FragmentTracking.trackView(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        FragmentTracking.onVisibilityChanged(this, isVisibleToUser);
    }

    /**
     * Reaches Fragment.onResume, since onResume here is overridden to do tracking and reloading.
     */
    @Override
    public void onViewResume() {
        super.onResume();
    }
}
