package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import android.view.ViewGroup;

import scala.Option;
import scala.collection.Seq;

/**
 * The toolbox's MutableFragmentAdapter trait as seen by its helpers (fragment.MutableFragmentAdapter):
 * a pager adapter over a sequence of section items. CreatorList is this type under another name.
 */
public interface SectionPagerAdapter<A extends SectionItem> {
    Seq<A> entries();

    int getCount();

    long getItemId(int position);

    <B> Option<Object> optIndexOf(B entry);

    <B> boolean setCurrentEntry(ViewPager viewPager, B entry);

    Option<Fragment> getCurrentPrimaryItem();

    Option<Fragment> jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem();

    void jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$mCurrentPrimaryItem_$eq(Option<Fragment> item);

    void jp$co$ixnerex$toolbox$scala$app$ImmutableFragmentAdapter$BasePagerAdapter$$super$setPrimaryItem(ViewGroup container, int position, Object item);
}
