package app.fragment;

/** SectionPagerAdapter under another name. */
public interface CreatorList<A extends SectionItem> extends SectionPagerAdapter<A> {
}
