/*
 * Marker interface: a ProxyPagerSection limited to SectionItem subtypes, with no members of its
 * own.
 */
package app.fragment;

public interface FragmentSection<A extends SectionItem> extends ProxyPagerSection<A> {
}
