/*
 * Mutable section interface for an adapter that keeps two IndexedSeq values through the accessor
 * pairs below: the current entries and the entries as they were before the last replacement.
 * TinyFragmentAdapterOps reads and writes both.
 */
package app.fragment;

import scala.Option;

import scala.collection.IndexedSeq;

public interface TinyFragmentAdapter<A extends SectionItem> extends MutableSection<A> {
    @Override
    Option<Object> removeAt(int n);

    @Override
    IndexedSeq<A> entries();

    IndexedSeq<A> swapEntries(IndexedSeq<A> entries);

    @Override
    int addItem(A item);

    IndexedSeq<A> jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore();

    void jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore_$eq(IndexedSeq<A> before);

    IndexedSeq<A> jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries();

    void jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries_$eq(IndexedSeq<A> entries);
}
