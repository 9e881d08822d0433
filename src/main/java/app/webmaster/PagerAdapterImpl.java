/*
 * A ViewPager adapter for a FragmentPager's pages. It holds the state fields that several mixin
 * interfaces require and passes itself to static helpers for nearly every call. TitleReceiverMixin
 * uses the title map, the refresh runner and the UI handler. ProxyPagerAdapterKt handles the
 * pager's item and state callbacks. FragmentSectionOps handles count, ids, positions and the
 * primary item. TinyFragmentAdapterOps keeps the current and previous entry lists. Page fragments
 * come from a FragmentPagerAdapter that is created lazily against the owner fragment's child
 * FragmentManager.
 */
package app.webmaster;

import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bundle.SectionOwner;
import bundle.SectionOwnerMixin;

import app.fragment.FragmentSection;
import app.fragment.SectionItem;
import app.fragment.TinyFragmentAdapter;
import fragment.FragmentSectionOps;
import app.fragment.FragmentSectionAdapterKt;
import app.fragment.ProxyPagerAdapterKt;
import app.fragment.TinyFragmentAdapterOps;

import scala.Option;
import scala.Symbol;

import scala.collection.IndexedSeq;

import scala.collection.immutable.Map;

public final class PagerAdapterImpl extends PagerAdapter
		implements FragmentSection<SectionItem>
		, TinyFragmentAdapter<SectionItem>
		, TitleReceiver.PagerAdapterMixin<SectionItem>
		, SectionOwner {
	// TitleReceiver.PagerAdapterMixin
	private final WebFragment.FragmentPager pager;
	@Override
	public Option<String> getReceivedTitle(int position) {
		return TitleReceiverMixin.getTitleLookup(this, position);
	}
	@Override
	public CharSequence getPageTitle(int position) {
		return TitleReceiverMixin.getPageTitle2(this, position);
	}
	/**
	 * Lets helper code reach PagerAdapter's own getPageTitle, which returns null by default, since
	 * getPageTitle above is overridden.
	 */
	@Override public CharSequence superGetPageTitle(int position) {
		return super.getPageTitle(position);
	}
	@Override
	public void onReceivedTitle(int position, String title) {
		TitleReceiverMixin.onReceivedTitle(this, position, title);
	}
	/**
	 * Set by initTitleReceiver during construction; DelayedRefresh posts it after a title arrives.
	 */
	private Runnable notifyRunner;

	@Override
	public void setNotifyDataSetChangedRunner(Runnable g) {
		this.notifyRunner = g;
	}

	@Override
	public Runnable notifyDataSetChangedRunner() {
		return this.notifyRunner;
	}
	/**
	 * initTitleReceiver does not set this field. onReceivedTitle calls foreach on it, so it must
	 * hold an Option, possibly empty, before any title is received.
	 */
	private Option<Handler> uiHandler;

	@Override
	public Option<Handler> getUiHandler() {
		return this.uiHandler;
	}

	@Override
	public void setGetUiHandler(Option f) {
		this.uiHandler = f;
	}
	/**
	 * Immutable map with boxed Integer keys. It starts empty and is replaced by a new map on every
	 * received title.
	 */
	private Map<Object, String> id2title;

	@Override
	public Map<Object, String> mId2title() {
		return this.id2title;
	}

	@Override
	public void setMId2title(Map<Object, String> g) {
		this.id2title = g;
	}
	// ProxyPagerAdapter
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return ProxyPagerAdapterKt.instantiatePage(this, container, position);
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		ProxyPagerAdapterKt.destroyPage(this, container, position, object);
	}
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		ProxyPagerAdapterKt.setPagerPrimary(this, container, position, object);
	}
	@Override
	public void startUpdate(ViewGroup container) {
		ProxyPagerAdapterKt.startPagerUpdate(this, container);
	}
	@Override
	public void finishUpdate(ViewGroup container) {
		ProxyPagerAdapterKt.finishPagerUpdate(this, container);
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return ProxyPagerAdapterKt.isViewFromPage(this, view, object);
	}
	@Override
	public Parcelable saveState() {
		return ProxyPagerAdapterKt.savePagerState(this);
	}
	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		ProxyPagerAdapterKt.restorePagerState(this, state, loader);
	}
	// FragmentSection
	private Option<Fragment> currentPrimary;


	@Override
	public Option<Fragment> jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem() {
		return currentPrimary;
	}

	@Override
	public void jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem_$eq(Option<Fragment> g) {
		this.currentPrimary = g;
	}

	@Override
	public Option<Fragment> getCurrentPrimaryItem() {
		return FragmentSectionOps.getCurrentPrimaryItem(this);
	}

	public Fragment getItem(int position) {
		return FragmentSectionOps.getItem(this, position);
	}

	@Override
	public int getCount() {
		return FragmentSectionOps.getCount(this);
	}


	@Override
	public int getItemPosition(Object object) {
		return FragmentSectionOps.getItemPosition(this, object);
	}

	@Override
	public long getItemId(int i) {
		return FragmentSectionOps.getItemId(this, i);
	}
	@Override
	public void jp$co$ixnerex$toolbox$scala$app$MutableFragmentAdapter$ProxyPagerAdapter$$super$setPrimaryItem(ViewGroup c, int pos, Object originalItem) {
		FragmentSectionOps.proxySetPrimaryItem(this, c, pos, originalItem);
	}
	/**
	 * The only route from helper code to PagerAdapter's own setPrimaryItem, bypassing the override
	 * that forwards to ProxyPagerAdapterKt.
	 */
	@Override
	public void jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$super$setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
	}

	@Override
	public <B> Option<Object> optIndexOf(B currentEntry) {
		return FragmentSectionOps.optIndexOf(this, currentEntry);
	}
	@Override
	public <B> boolean setCurrentEntry(ViewPager pager, B currentEntry) {
		return FragmentSectionOps.setCurrentEntry(this, pager, currentEntry);
	}
	@Override
	public Symbol sectionName() {
		return sectionSymbol;
	}
	/**
	 * Assigned last in the constructor, so sectionName() returns null while the init helpers run.
	 */
	private final Symbol sectionSymbol;
	// TinyFragmentAdapter<SectionItem>
	private IndexedSeq<SectionItem> before;

	/**
	 * Current entry list, kept for TinyFragmentAdapterOps. justRemovedItemId resolves a position
	 * against the previous list instead.
	 */
	private IndexedSeq<SectionItem> currentEntries;

	@Override
	public IndexedSeq<SectionItem> jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore() {
		return this.before;
	}

	@Override
	public void jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore_$eq(IndexedSeq<SectionItem> i) {
		this.before = i;
	}

	@Override
	public IndexedSeq<SectionItem> jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries() {
		return this.currentEntries;
	}

	@Override
	public void jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries_$eq(IndexedSeq<SectionItem> j) {
		this.currentEntries = j;
	}

	@Override
	public int justRemovedItemId(int itemPosition) {
		return TinyFragmentAdapterOps.indexInBefore(this, itemPosition);
	}

	@Override
	public IndexedSeq<SectionItem> entries() {
		return TinyFragmentAdapterOps.getEntries(this);
	}

	@Override
	public int addItem(SectionItem item) {
		return TinyFragmentAdapterOps.addPage(this, item);
	}

	@Override
	public Option<Object> removeAt(int position) {
		return TinyFragmentAdapterOps.removeAt(this, position);
	}

	public Option<Object> removeItem(SectionItem item) {
		return TinyFragmentAdapterOps.removeEntry(this, item);
	}

	@Override
	public IndexedSeq<SectionItem> swapEntries(IndexedSeq<SectionItem> entriesList) {
		return TinyFragmentAdapterOps.swapEntries(this, entriesList);
	}
	/**
	 * pager is stored before the init helpers run, so anything that reaches fragmentManager()
	 * during them finds the owner. Each helper fills its own mixin's fields.
	 */
	public PagerAdapterImpl(WebFragment.FragmentPager _pager) {
		super();
		pager = _pager;
		FragmentSectionOps.initSection(this);
		ProxyPagerAdapterKt.initPager(this);
		FragmentSectionAdapterKt.initFragmentSection(this);
		TinyFragmentAdapterOps.initEntries(this);
		TitleReceiverMixin.initTitleReceiver(this);
		SectionOwnerMixin.initOwner(this);
		this.sectionSymbol = WebMasterRegistry.MODULE$.getSection();
	}
	/**
	 * Uses the owner fragment's child manager, so page fragments are nested in that fragment
	 * rather than in the activity's manager.
	 */
	@Override public FragmentManager fragmentManager() {
		FragmentManager manager = ((Fragment) pager.getOwner()).getChildFragmentManager();
		return manager;}

	private androidx.fragment.app.FragmentPagerAdapter internalAdapter;

	/**
	 * The fast path reads the volatile flag without locking; only calls made before the adapter
	 * exists take the lock.
	 */
	@Override public androidx.fragment.app.FragmentPagerAdapter internal() {
		return (this.fragmentManagerReady
				? this.internalAdapter
				: loadFragmentManager());
	}
	/**
	 * Written after internalAdapter inside the lock. Because the flag is volatile, a thread that
	 * reads true also sees the assigned adapter.
	 */
	private volatile boolean fragmentManagerReady = false;

	// Creates the internal adapter once, on first use.
	private androidx.fragment.app.FragmentPagerAdapter loadFragmentManager() {
		synchronized (this) {
			// Checked again under the lock, so two threads that both pass the unlocked check still
			// create only one adapter.
			if (!this.fragmentManagerReady) {
				this.internalAdapter =
						FragmentSectionAdapterKt.createFragmentAdapter(this);
				this.fragmentManagerReady = true;
			}
			return this.internalAdapter;
		}
	}
}
