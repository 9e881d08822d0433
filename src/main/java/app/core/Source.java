package app.core;

import collection.ItemSeq;

/**
 * A titled, labelled collection of DirProp items.
 */
public interface Source {
    String getLabel();

    ItemSeq<DirProp> getItems();

    String getTitle();

    /**
     * Returns a Source whose items are already held.
     */
    Source snapshot();
}
