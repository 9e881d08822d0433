package app.fragment;

/** SectionPagerAdapter (a pager adapter over section items) under another name. */
public interface SectionAdapter<A extends SectionItem> extends CreatorList<A> {
}
