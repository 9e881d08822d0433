/*
 * Static helpers for a FragmentSection; createFragmentAdapter builds a new FragmentSectionAdapter
 * on each call.
 */
package app.fragment;

public abstract class FragmentSectionAdapterKt {
    public static void initFragmentSection(FragmentSection fragmentSection) {
    }

    public static androidx.fragment.app.FragmentPagerAdapter createFragmentAdapter(FragmentSection fragmentSection) {
        return new FragmentSectionAdapter(fragmentSection);
    }
}
