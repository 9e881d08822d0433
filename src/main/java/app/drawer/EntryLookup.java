/*
 * Pairs a pager entry with the index of the drawer element that holds it, for
 * PageSelectionListener. The index comes from indexWhere over the controller's current entries and
 * is -1 when no element holds the entry; it is boxed to Integer to fit the pair's Object slot.
 */
package app.drawer;

import app.fragment.SectionItem;

import java.io.Serializable;

import scala.collection.IndexedSeq;

import scala.Tuple2;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class EntryLookup extends AbstractFunction1<SectionItem, Tuple2<SectionItem, Object>> implements Serializable {
    private final DrawerPagerController.PageSelectionListener listener;

    public EntryLookup(DrawerPagerController.PageSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public final Tuple2<SectionItem, Object> apply(SectionItem entry) {
        final IndexedSeq<DrawerListElement> indexedEntries = listener.getController().getEntries();

        Integer selectedIndex = BoxesRunTime.boxToInteger(indexedEntries.indexWhere(new EntryIndexMatcher(this, entry)));
        Tuple2<SectionItem, Object> pairResult = new Tuple2<>(entry, selectedIndex);

        return pairResult;
    }
}
