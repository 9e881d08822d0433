/*
 * Function object that removes one entry by index from an adapter's entry list. Given a section
 * item, it logs the index and the list, installs a list without that index through swapEntries,
 * and returns the index.
 */
package app.fragment;

import h6.l_2;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

import scala.Predef$;

import scala.collection.TraversableLike;
import scala.collection.GenTraversableOnce;
import scala.collection.IndexedSeq$;
import scala.collection.IndexedSeq;

import scala.collection.immutable.StringOps;

public final class RemoveAtFunction extends l_2 implements Serializable {
    private final TinyFragmentAdapter owner;
    private final IndexedSeq entries;
    private final int removedIndex;

    public RemoveAtFunction(TinyFragmentAdapter tinyFragmentAdapter, IndexedSeq entries, int i) {
        this.owner = tinyFragmentAdapter;
        this.entries = entries;
        this.removedIndex = i;
    }

    public final int removeAndSwap(SectionItem sectionItem) {
        TinyFragmentAdapterOps.log(this.owner)
                .verbose(new StringOps(Predef$.MODULE$.augmentString("removeAt( %s ): entries=%s"))
                .format(Predef$.MODULE$.genericWrapArray(new Object[]{BoxesRunTime.boxToInteger(this.removedIndex), this.entries})));
        // take(i) ++ drop(i + 1) rebuilds the list without position i, so [a, b, c] with index 1
        // becomes [a, c]. An index of -1 or one at or past the size leaves the list unchanged,
        // because take and drop clamp.
        this.owner.swapEntries((IndexedSeq) ((TraversableLike) this.entries.take(this.removedIndex)).$plus$plus(
                (GenTraversableOnce) this.entries.drop(this.removedIndex + 1),
                IndexedSeq$.MODULE$.canBuildFrom()));
        // The index given at construction is returned, whether or not an entry was actually
        // dropped.
        return this.removedIndex;
    }

    @Override // h6.l_2
    public final Object apply_2(Object v1) {
        return BoxesRunTime.boxToInteger(removeAndSwap((SectionItem) v1));
    }
}
