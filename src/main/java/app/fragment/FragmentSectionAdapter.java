/*
 * Fragment pager adapter bound to a section by name. It takes the section's fragment manager and
 * name at construction, then answers page count and page fragments by looking that name up through
 * the PagerAdapterKt helpers.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import scala.Symbol;

public final class FragmentSectionAdapter extends androidx.fragment.app.FragmentPagerAdapter implements SectionNamed {
    private final Symbol sectionNameHolder;

    public FragmentSectionAdapter(FragmentSection fragmentSection) {
        super(fragmentSection.fragmentManager());
        PagerAdapterKt.initPagerAdapter(this);
        // The name is read once here, so a later change to the section's name does not reach this
        // adapter.
        this.sectionNameHolder = fragmentSection.sectionName();
    }

    @Override // app.fragment.SectionNamed
    public Symbol sectionName() {
        return this.sectionNameHolder;
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public Fragment getItem(int position) {
        return PagerAdapterKt.createPageFragment(this, position);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return PagerAdapterKt.countSections(this);
    }
}
