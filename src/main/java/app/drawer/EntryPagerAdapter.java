/*
 * Pager adapter for the drawer's section items. Nearly every PagerAdapter, FragmentSection and
 * TinyFragmentAdapter method forwards to static helpers in MutableFragmentAdapter,
 * ProxyPagerAdapter and TinyFragmentAdapterOps, passing this. The fields at the top hold the state
 * those calls work on and are reached through accessor methods at the end: the current entries, an
 * earlier entry list and the current primary fragment. A FragmentPagerAdapter from
 * FragmentSectionAdapterKt is created lazily and returned by internal. Page titles are not stored
 * here but looked up in the controller's drawer menu by item id.
 */
package app.drawer;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.fragment.AutoSection;
import app.fragment.FragmentSection;
import app.fragment.FragmentSectionAdapterKt;
import fragment.MutableFragmentAdapter;
import app.fragment.ProxyPagerAdapter;
import app.fragment.SectionItem;
import app.fragment.TinyFragmentAdapter;
import app.fragment.TinyFragmentAdapterOps;

import scala.Symbol;
import scala.Predef$;

import scala.collection.IndexedSeq;

import scala.Option;
import scala.runtime.BoxedUnit;

public final class EntryPagerAdapter extends PagerAdapter implements FragmentSection<SectionItem>, TinyFragmentAdapter<SectionItem> {

    private final DrawerPagerController controller;
    /**
     * Taken from AutoSection once in the constructor and returned unchanged by sectionName.
     */
    private final Symbol section;

    /**
     * Read and written only through the mEntries accessors below; nothing else in this class
     * touches it.
     */
    private IndexedSeq<SectionItem> currentEntries;

    /**
     * Likewise read and written only through the mBefore accessors below.
     */
    private IndexedSeq<SectionItem> beforeEntries;

    private FragmentPagerAdapter fragments;

    /**
     * Guards the lazy fragments field; being volatile lets internal read it without the lock.
     */
    private volatile boolean fragmentsReady;

    /**
     * Read and written only through the mCurrentPrimaryItem accessors; getCurrentPrimaryItem goes
     * through MutableFragmentAdapter instead of reading it directly.
     */
    private Option<Fragment> currentPrimaryItem;

    public EntryPagerAdapter(DrawerPagerController i_controller) {
        controller = i_controller;

        // These four init calls run while section is still null, so sectionName() would return
        // null inside them.
        MutableFragmentAdapter.initAdapter(this);
        ProxyPagerAdapter.initPager(this);
        FragmentSectionAdapterKt.initFragmentSection(this);
        TinyFragmentAdapterOps.$init$(this);

        section = AutoSection.MODULE$.getSectionName();
    }

    /**
     * Creates the FragmentPagerAdapter at most once. The flag is checked again under the lock so
     * two callers that both saw false get the same instance, and it is set after the field so a
     * lock-free reader that sees true also sees the adapter.
     */
    private FragmentPagerAdapter ensureFragments() {
        synchronized (this) {
            if(!fragmentsReady) {
                fragments = FragmentSectionAdapterKt.createFragmentAdapter(this);
                fragmentsReady = true;
            }

            BoxedUnit unit = BoxedUnit.UNIT;
        }

        return fragments;
    }

    public Fragment getItem(int pos) {
        return MutableFragmentAdapter.getItem(this, pos);
    }

    @Override
    public int getCount() {
        return MutableFragmentAdapter.getCount(this);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return ProxyPagerAdapter.instantiatePage(this, container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        ProxyPagerAdapter.destroyPage(this, container, position, obj);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        ProxyPagerAdapter.finishPagerUpdate(this, container);
    }

    @Override
    public Parcelable saveState() {
        return ProxyPagerAdapter.savePagerState(this);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        ProxyPagerAdapter.restorePagerState(this, state, loader);
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        return ProxyPagerAdapter.isViewFromPage(this, v, o);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        ProxyPagerAdapter.setPagerPrimary(this, container, position, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        ProxyPagerAdapter.startPagerUpdate(this, container);
    }

    @Override
    public int getItemPosition(Object object) {
        return MutableFragmentAdapter.getItemPosition(this, object);
    }

    @Override
    public long getItemId(int position) {
        return MutableFragmentAdapter.getItemId(this, position);
    }

    public Option<Object> removeItem(SectionItem entry) {
        return TinyFragmentAdapterOps.removeItem(this, entry);
    }

    @Override
    public Option<Object> removeAt(int pos) {
        return TinyFragmentAdapterOps.removeAt(this, pos);
    }

    /**
     * Returns the cached adapter without locking once fragmentsReady is true; otherwise it goes
     * through ensureFragments.
     */
    @Override
    public FragmentPagerAdapter internal() {
        boolean cached = fragmentsReady;
        FragmentPagerAdapter result = cached ? fragments : ensureFragments();

        return result;
    }

    @Override
    public Symbol sectionName() {
        return section;
    }

    @Override
    public <B> boolean setCurrentEntry(ViewPager viewPager, B entry) {
        return MutableFragmentAdapter.setCurrentEntry(this, viewPager, entry);
    }

    @Override
    public IndexedSeq<SectionItem> entries() {
        return TinyFragmentAdapterOps.getEntries(this);
    }

    @Override
    public IndexedSeq<SectionItem> swapEntries(IndexedSeq<SectionItem> newEntries) {
        return TinyFragmentAdapterOps.replaceEntries(this, newEntries);
    }

    @Override
    public int justRemovedItemId(int itemId) {
        return TinyFragmentAdapterOps.indexInBefore(this, itemId);
    }

    @Override
    public <B> Option<Object> optIndexOf(B entry) {
        return MutableFragmentAdapter.optIndexOf(this, entry);
    }

    @Override
    public int addItem(SectionItem entry) {
        return TinyFragmentAdapterOps.addEntry(this, entry);
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        // The item at pos gives an id, and the first drawer element whose optional item has that
        // id supplies the title; with no such element the result is null. For example, if page 0
        // holds an item with id 7 and the menu's second element holds id 7, that element's title
        // is returned. pos has to lie within entries().
        final int id = entries().apply(pos).id();

        final IndexedSeq<DrawerListElement> listElements = controller.getEntries();
        final CharSequence titleLookup = (CharSequence) ((Option) listElements.collectFirst(new EntryIdFinder(this, id))).orNull(Predef$.MODULE$.$conforms());

        return titleLookup;
    }

    @Override
    public void jp$co$ixnerex$toolbox$scala$app$MutableFragmentAdapter$ProxyPagerAdapter$$super$setPrimaryItem(ViewGroup vg, int pos, Object obj) {
        MutableFragmentAdapter.setProxyPrimaryItem(this, vg, pos, obj);
    }

    @Override
    public Option<Fragment> jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem() {
        return currentPrimaryItem;
    }

    @Override
    public void jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem_$eq(Option<Fragment> fragmentDs) {
        currentPrimaryItem = fragmentDs;
    }

    @Override
    public void jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$super$setPrimaryItem(ViewGroup vg, int pos, Object obj) {
        // Calls PagerAdapter's own setPrimaryItem, bypassing the override above that routes
        // through ProxyPagerAdapter.
        super.setPrimaryItem(vg, pos, obj);
    }

    @Override
    public FragmentManager fragmentManager() {
        // Fragments are managed by the controller's activity, which must be a FragmentActivity for
        // this cast.
        return (( FragmentActivity ) controller.activity).getSupportFragmentManager();
    }

    @Override
    public Option<Fragment> getCurrentPrimaryItem() {
        return MutableFragmentAdapter.getCurrentPrimaryItem(this);
    }

    @Override
    public IndexedSeq<SectionItem> jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore() {
        return beforeEntries;
    }

    @Override
    public void jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore_$eq(IndexedSeq<SectionItem> entries) {
        beforeEntries = entries;
    }

    @Override
    public IndexedSeq<SectionItem> jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries() {
        return currentEntries;
    }

    @Override
    public void jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries_$eq(IndexedSeq<SectionItem> entries) {
        currentEntries = entries;
    }
}
