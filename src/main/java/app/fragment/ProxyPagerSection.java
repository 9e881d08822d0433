/*
 * A mutable section that also supplies what a proxy pager needs: a fragment manager, the inner
 * adapter that calls are forwarded to, a superclass setPrimaryItem hook and a name.
 */
package app.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import scala.Symbol;

public interface ProxyPagerSection<A extends SectionItem> extends MutableSection<A> {
    FragmentManager fragmentManager();

    androidx.fragment.app.FragmentPagerAdapter internal();

    void jp$co$ixnerex$toolbox$scala$app$MutableFragmentAdapter$ProxyPagerAdapter$$super$setPrimaryItem(ViewGroup viewGroup, int i, Object obj);

    Symbol sectionName();
}
