/*
 * A CreatorList that also lets callers add items and remove them by position.
 */
package app.fragment;

import scala.Option;

public interface MutableSection<A extends SectionItem> extends CreatorList<A> {
    int addItem(A item);

    int justRemovedItemId(int i);

    Option<Object> removeAt(int i);
}
