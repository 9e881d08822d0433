/*
 * Static routines behind TinyFragmentAdapter, each taking the adapter as its first argument and
 * working on its two stored sequences. Adding appends to the current entries and hands the new
 * sequence to the adapter's swapEntries. Replacing moves the current entries into before, stores
 * the new ones, and tells the PagerAdapter to refresh only when the two differ. $init$ gives both
 * sequences an empty starting value.
 */
package app.fragment;

import androidx.viewpager.widget.PagerAdapter;

import app.logging.FragmentLogger;

import scala.Option;
import scala.Predef$;
import scala.package$;

import scala.collection.IndexedSeq$;
import scala.collection.IndexedSeq;

import scala.collection.SeqLike;

import scala.collection.immutable.StringOps;
import scala.runtime.BoxesRunTime;

public abstract class TinyFragmentAdapterOps {
    public static int addEntry(TinyFragmentAdapter adapter, SectionItem fragment) {
        final SeqLike items = adapter.entries();

        log(adapter).debug(new StringOps(Predef$.MODULE$.augmentString("addItem( %s ): entries=%s")).format(Predef$.MODULE$.genericWrapArray(new Object[]{fragment, items})));
        // Size is read before appending, so it is the index the new item takes: with 3 entries the
        // item lands at index 3 and 3 is returned.
        final int size = items.size();

        adapter.swapEntries((IndexedSeq)items.$colon$plus(fragment, IndexedSeq$.MODULE$.canBuildFrom()));
        return size;
    }

    public static IndexedSeq getEntries(TinyFragmentAdapter adapter) {
        return adapter.jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries();
    }

    public static void $init$(TinyFragmentAdapter adapter) {
        adapter.jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore_$eq(package$.MODULE$.IndexedSeq().apply(scala.collection.immutable.Nil$.MODULE$));
        adapter.jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries_$eq(package$.MODULE$.IndexedSeq().apply(scala.collection.immutable.Nil$.MODULE$));
        return;
    }

    public static FragmentLogger log(TinyFragmentAdapter adapter) {
        return FragmentLogger.of("TinyFragmentAdapter", adapter);
    }

    public static int indexInBefore(TinyFragmentAdapter adapter, int position) {
        // lift returns None for a position outside mBefore, so such a position yields the default
        // id from DefaultCreatorId. A position inside it yields the id of the item there, not an
        // index.
        return PositionFinder.MODULE$.positionOf((Option)
                adapter.jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore().lift().apply(BoxesRunTime.boxToInteger(position)));
    }

    public static Option removeAt(TinyFragmentAdapter adapter, int position) {
        final IndexedSeq entries = adapter.entries();

        // lift gives None for any position outside 0 until size, negative ones included, so
        // nothing is removed and None is returned.
        return ((Option)
                entries.lift().apply(BoxesRunTime.boxToInteger(position))).map(new RemoveAtFunction(adapter, entries, position));
    }

    public static Option removeItem(TinyFragmentAdapter adapter, SectionItem item) {
        // indexOf gives -1 when the item is not in entries, and that -1 is passed as is to the
        // adapter's removeAt.
        return adapter.removeAt(adapter.entries().indexOf(item));
    }

    public static IndexedSeq replaceEntries(TinyFragmentAdapter adapter, IndexedSeq entries) {
        // The current entries move to mBefore before they are overwritten, which keeps the old
        // sequence for the comparison and for the return value.
        adapter.jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore_$eq(adapter.jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries());
        adapter.jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mEntries_$eq(entries);

        final IndexedSeq previousEntries = adapter.jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore();

        // Notifies only on a real change; for example, replacing [a, b] with an equal [a, b] skips
        // notifyDataSetChanged. When the sequences differ, the cast requires the adapter to be a
        // PagerAdapter.
        if (((previousEntries == null) ? (entries == null) : ((Object)previousEntries).equals(entries)) == false) {
            ((PagerAdapter)adapter).notifyDataSetChanged();
        }

        // Returns the previous entries, not the new ones.
        return adapter.jp$co$ixnerex$toolbox$scala$app$TinyFragmentAdapter$$mBefore();
    }

    // The same steps under the names app.webmaster.PagerAdapterImpl calls (browser).
    public static int addPage(TinyFragmentAdapter adapter, SectionItem item) { return addEntry(adapter, item); }
    public static Option removeEntry(TinyFragmentAdapter adapter, SectionItem item) { return removeItem(adapter, item); }
    public static IndexedSeq swapEntries(TinyFragmentAdapter adapter, IndexedSeq entries) { return replaceEntries(adapter, entries); }
    public static void initEntries(TinyFragmentAdapter adapter) { $init$(adapter); }
}
