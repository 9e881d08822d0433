package fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.fragment.NotFoundIndex;
import app.fragment.PageSelector;
import app.fragment.PositionFinder;
import app.fragment.SectionArgumentResolver;
import app.fragment.SectionItem;
import app.fragment.SectionPagerAdapter;

import scala.None$;
import scala.Option;
import scala.Some;

/**
 * Bodies of the toolbox's MutableFragmentAdapter trait, shared by the drawer's EntryPagerAdapter,
 * the tab bar's adapter (fragment.AdapterSupport) and the web pager (fragment.FragmentSectionOps):
 * pages are the adapter's entries, a page's item id is its entry's id, and a fragment's position
 * is read back from its arguments.
 */
public class MutableFragmentAdapter {
    protected MutableFragmentAdapter() {
    }

    public static void initAdapter(SectionPagerAdapter a) {
        a.jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem_$eq(None$.MODULE$);
    }

    public static Fragment getItem(SectionPagerAdapter a, int position) {
        return ((SectionItem) a.entries().apply(position)).apply();
    }

    public static int getCount(SectionPagerAdapter a) {
        return a.entries().size();
    }

    /** The fragment's entry position, or POSITION_NONE when its entry is gone. */
    @SuppressWarnings("unchecked")
    public static int getItemPosition(SectionPagerAdapter a, Object item) {
        if (!(item instanceof Fragment)) return PagerAdapter.POSITION_NONE;
        return (Integer) new SectionArgumentResolver(a).apply((Fragment) item).getOrElse(new NotFoundIndex(a));
    }

    @SuppressWarnings("unchecked")
    public static long getItemId(SectionPagerAdapter a, int position) {
        return PositionFinder.MODULE$.positionOf((Option<SectionItem>) a.entries().lift().apply(position));
    }

    public static Option<Object> optIndexOf(SectionPagerAdapter a, Object entry) {
        int i = a.entries().indexOf(entry);
        return i < 0 ? (Option) None$.MODULE$ : new Some<Object>(i);
    }

    /** Moves the pager to the entry's page; false when the entry is not there. */
    public static boolean setCurrentEntry(SectionPagerAdapter a, ViewPager pager, Object entry) {
        Option<Object> index = optIndexOf(a, entry);
        index.foreach(new PageSelector(a, pager));
        return index.isDefined();
    }

    public static void setProxyPrimaryItem(SectionPagerAdapter a, ViewGroup container, int position, Object item) {
        a.jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem_$eq(
                item instanceof Fragment ? new Some<Fragment>((Fragment) item) : None$.MODULE$);
        a.jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$super$setPrimaryItem(container, position, item);
    }

    public static Option<Fragment> getCurrentPrimaryItem(SectionPagerAdapter a) {
        return a.jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem();
    }

    // The names the other adapters call.
    public static void init(SectionPagerAdapter a) { initAdapter(a); }
    public static void initSection(SectionPagerAdapter a) { initAdapter(a); }
    public static int count(SectionPagerAdapter a) { return getCount(a); }
    public static Option<Fragment> currentPrimaryItem(SectionPagerAdapter a) { return getCurrentPrimaryItem(a); }
    public static void setPrimaryItem(SectionPagerAdapter a, ViewGroup c, int p, Object i) { setProxyPrimaryItem(a, c, p, i); }
    public static void proxySetPrimaryItem(SectionPagerAdapter a, ViewGroup c, int p, Object i) { setProxyPrimaryItem(a, c, p, i); }
}
