/*
 * Marker interface narrowing CreatorList to SectionItem subtypes; it adds no members.
 */
package app.fragment;

public interface CreatorSection<A extends SectionItem> extends CreatorList<A> {
}
