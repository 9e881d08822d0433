/*
 * Drives a tabbed screen in an action-bar activity: a SwipelessViewPager shows one fragment per
 * TabEntry from NavTabs, and action-bar tabs mirror the same entries. Selecting a tab moves the
 * pager, ends any action mode and rebuilds the options menu, and a page change selects the
 * matching tab. createView wires the adapter and page listener into the pager and returns it for
 * the layout. setupActionBar switches the bar to tab navigation and adds one tab per entry in
 * entry order, so tab and page positions line up.
 */
package tabs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.NavTabs;
import app.core.TabEntry;

import fragment.AdapterSupport;
import app.fragment.CreatorSection;

import h6.l_2;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

import jp.co.ixnerex.toolbox.support.v4.view.SwipelessViewPager;

import scala.Option;

import app.resources.ResourceIds;

import scala.collection.immutable.Seq;

import app.ui.support.ActionModeActivity;

public class TabsController {
    /**
     * Cast to FragmentActivity and to AppCompatActivity where the fragment manager and the action
     * bar are needed, so the host must be both.
     */
    public final ActionModeActivity host;
    private final SwipelessViewPager pager;
    private final CreatorSection<TabEntry> adapter;
    private final ActionBar.TabListener tabListener;

    /**
     * Pager adapter over a fixed list of entries. Each override delegates to AdapterSupport and
     * passes this adapter, so the shared code reads the entries and the current-primary state
     * through the accessors below.
     */
    private final class EntryAdapter extends FragmentPagerAdapter implements CreatorSection<TabEntry> {
        private Option<Fragment> currentPrimary;
        private final Seq<TabEntry> entries;

        public EntryAdapter(TabsController parent) {
            super(((FragmentActivity) parent.host).getSupportFragmentManager());
            AdapterSupport.init(this);
            // The list is built once and held in a final field, so the page count and positions
            // stay fixed for the adapter's life.
            this.entries = NavTabs.MODULE$.buildTabs();
        }

        @Override
        public Seq<TabEntry> entries() {
            return this.entries;
        }

        @Override
        public int getCount() {
            return AdapterSupport.count(this);
        }

        @Override
        public Option<Fragment> getCurrentPrimaryItem() {
            return AdapterSupport.currentPrimaryItem(this);
        }

        @Override
        public Fragment getItem(int index) {
            return AdapterSupport.getItem(this, index);
        }

        @Override
        public long getItemId(int position) {
            return AdapterSupport.getItemId(this, position);
        }

        @Override
        public int getItemPosition(Object it) {
            return AdapterSupport.getItemPosition(this, it);
        }

        // Backing state and super call required by the Scala pager adapter trait.
        @Override
        public Option<Fragment> jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem() {
            return this.currentPrimary;
        }

        @Override
        public void jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem_$eq(Option<Fragment> it) {
            this.currentPrimary = it;
        }

        @Override
        public void jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$super$setPrimaryItem(ViewGroup container,
                int position, Object it) {
            // Gives AdapterSupport a way to reach FragmentPagerAdapter's own setPrimaryItem.
            // Calling the overriding setPrimaryItem below would route back into AdapterSupport.
            super.setPrimaryItem(container, position, it);
        }

        @Override
        public <B> Option<Object> optIndexOf(B it) {
            return AdapterSupport.optIndexOf(this, it);
        }

        @Override
        public <B> boolean setCurrentEntry(ViewPager viewPager, B entry) {
            return AdapterSupport.setCurrentEntry(this, viewPager, entry);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object it) {
            AdapterSupport.setPrimaryItem(this, container, position, it);
        }
    }

    public TabsController(ActionModeActivity activity) {
        this.host = activity;
        this.pager = new SwipelessViewPager((Context) activity);
        // The adapter is built after host is assigned, because its constructor reads parent.host
        // to get the fragment manager.
        this.adapter = new EntryAdapter(this);
        this.tabListener = new ActionBar.TabListener() {
            @Override
            public void onTabReselected(ActionBar.Tab iTab, FragmentTransaction it) {
            }

            @Override
            public void onTabSelected(ActionBar.Tab tab, FragmentTransaction it) {
                // Smooth-scrolls the pager to the tab's position; tabs are added in entry order,
                // so positions match pages.
                TabsController.this.getPager().setCurrentItem(tab.getPosition(), true);
                // Ends any open action mode so it does not carry over to the new page, then asks
                // for the options menu to be rebuilt.
                TabsController.this.host.finishActionMode();
                ((AppCompatActivity) TabsController.this.host).supportInvalidateOptionsMenu();
            }

            @Override
            public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction it) {
            }
        };
    }

    public CreatorSection<TabEntry> getAdapter() {
        return this.adapter;
    }

    public SwipelessViewPager getPager() {
        return this.pager;
    }

    public boolean selectEntry(TabEntry entry) {
        return getAdapter().setCurrentEntry(getPager(), entry);
    }

    public View createView(int containerId) {
        // The id is set before the adapter, because FragmentPagerAdapter names its fragments by
        // the pager's id; a stable id such as getContainerId keeps restored fragments matched to
        // their pages.
        getPager().setId(containerId);
        getPager().setAdapter((PagerAdapter) getAdapter());
        // The limit equals the page count, so every page stays alive: with four entries the pager
        // keeps up to four pages on each side of the current one, which covers them all.
        getPager().setOffscreenPageLimit(getAdapter().getCount());
        // Page changes then also move the action-bar selection, which relies on setupActionBar
        // having added the tabs.
        getPager().setOnPageChangeListener(new TabPageChangeListener());
        return getPager();
    }

    public int getContainerId() {
        return ResourceIds.CONTAINER_ID;
    }

    public void setupActionBar() {
        ActionBar it = ((AppCompatActivity) this.host).getSupportActionBar();
        // Switches to tab navigation; setDisplayOptions with options 0 and mask 8 clears only the
        // masked display bit and leaves the others as they were.
        it.setNavigationMode(2);
        it.setDisplayOptions(0, 8);
        // One tab per entry, in entries order, each with the entry's icon, title and the shared
        // tabListener.
        getAdapter().entries().foreach(new AddTabFunction(it));
    }

    /**
     * Adds one tab for a TabEntry; apply_2 casts its argument, delegates to addTab and returns
     * BoxedUnit.UNIT.
     */
    private final class AddTabFunction extends l_2 implements Serializable {
        private final ActionBar actionBar;

        public void addTab(TabEntry entry) {
            this.actionBar.addTab(
                this.actionBar.newTab().setIcon(entry.getIconResId()).setText(entry.getTitleResId()).setTabListener(TabsController.this.getTabListener())
            );
        }

        public AddTabFunction(ActionBar bar) {
            this.actionBar = bar;
        }

        @Override
        public final Object apply_2(Object obj) {
            addTab((TabEntry) obj);
            return BoxedUnit.UNIT;
        }
    }

    public ActionBar.TabListener getTabListener() {
        return this.tabListener;
    }

    /**
     * Page listener created per createView call; getOwner exposes the enclosing controller whose
     * host supplies the action bar.
     */
    public class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        public TabPageChangeListener() {
        }

        public TabsController getOwner() {
            return TabsController.this;
        }

        /**
         * Mirrors a page change onto the action bar by selecting the tab at the same position.
         */
        @Override
        public void onPageSelected(int position) {
            ((AppCompatActivity) getOwner().host).getSupportActionBar().setSelectedNavigationItem(position);
        }
    }
}
