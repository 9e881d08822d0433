package app.fragment;

import q5.a1_2;

import r5.u0_2;

/**
 * Holds the current entries together with the sequence they replaced. The mBefore and mEntries
 * accessors are what TinyFragmentAdapterOps reads and writes.
 */
public interface TinyFragmentAdapter<A extends SectionItem> extends FragmentEntries<A> {
    @Override
    a1_2<Object> removeAt(int n);

    @Override
    u0_2<A> entries();

    /**
     * addEntry passes the sequence with the new item appended to this method.
     */
    u0_2<A> swapEntries(u0_2<A> entries);

    @Override
    int addItem(A item);

    u0_2<A> jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore();

    void jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore_$eq(u0_2<A> before);

    u0_2<A> jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries();

    void jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries_$eq(u0_2<A> entries);
}
