package app.fragment;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Static helpers that forward each PagerAdapter call of a proxy section to the fragment pager
 * adapter returned by its internal(). Most calls pass their arguments through unchanged.
 * Destroying and instantiating a page first turn the position into an id, and setting the primary
 * item runs the section's superclass step before forwarding. Saved and restored state belongs to
 * the inner adapter.
 */
public abstract class ProxyPagerAdapterKt {
    public static void initPager(ProxyPagerSection proxyPagerSection) {
    }

    /**
     * destroyItem receives the id from justRemovedItemId(i) rather than the raw position i, so the
     * inner adapter sees ids on destruction as well as on creation.
     */
    public static void destroyPage(ProxyPagerSection proxyPagerSection, ViewGroup viewGroup, int i, Object obj) {
        ((PagerAdapter) proxyPagerSection.internal()).destroyItem(viewGroup, proxyPagerSection.justRemovedItemId(i), obj);
    }

    public static void finishPagerUpdate(ProxyPagerSection proxyPagerSection, ViewGroup viewGroup) {
        ((PagerAdapter) proxyPagerSection.internal()).finishUpdate(viewGroup);
    }

    public static Object instantiatePage(ProxyPagerSection proxyPagerSection, ViewGroup viewGroup, int i) {
        // The long id from getItemId is cast to int before it reaches instantiateItem.
        return ((PagerAdapter) proxyPagerSection.internal()).instantiateItem(viewGroup, (int) proxyPagerSection.getItemId(i));
    }

    public static boolean isViewFromPage(ProxyPagerSection proxyPagerSection, View view, Object obj) {
        return ((PagerAdapter) proxyPagerSection.internal()).isViewFromObject(view, obj);
    }

    public static void restorePagerState(ProxyPagerSection proxyPagerSection, Parcelable parcelable, ClassLoader classLoader) {
        ((PagerAdapter) proxyPagerSection.internal()).restoreState(parcelable, classLoader);
    }

    public static Parcelable savePagerState(ProxyPagerSection proxyPagerSection) {
        return ((PagerAdapter) proxyPagerSection.internal()).saveState();
    }

    public static void setPagerPrimary(ProxyPagerSection proxyPagerSection, ViewGroup viewGroup, int i, Object obj) {
        // The superclass setPrimaryItem runs first, then the inner adapter receives the same
        // arguments.
        proxyPagerSection.jp$co$ixnerex$toolbox$scala$app$MutableFragmentAdapter$ProxyPagerAdapter$$super$setPrimaryItem(viewGroup, i, obj);
        ((PagerAdapter) proxyPagerSection.internal()).setPrimaryItem(viewGroup, i, obj);
    }

    public static void startPagerUpdate(ProxyPagerSection proxyPagerSection, ViewGroup viewGroup) {
        ((PagerAdapter) proxyPagerSection.internal()).startUpdate(viewGroup);
    }
}
