package app.fragment;

import q5.a1_2;

/**
 * Creator list whose items can be added and removed at runtime.
 */
public interface MutableSection<A extends SectionItem> extends CreatorList<A> {
    int addItem(A item);

    int justRemovedItemId(int i);

    a1_2<Object> removeAt(int i);
}
