/*
 * Predicate for indexWhere in EntryLookup: a drawer element matches when its optional item is the
 * same object as entry, as tested by EntryEqualsFilter. An element with no item never matches,
 * since exists on an empty Option is false.
 */
package app.drawer;

import app.fragment.SectionItem;

import java.io.Serializable;

import scala.Function1;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class EntryIndexMatcher extends AbstractFunction1 implements Serializable {
    public final SectionItem entry;

    public EntryIndexMatcher(EntryLookup lookup, SectionItem entry) {
        this.entry = entry;
    }

    @Override
    public final Object apply(Object drawerElement) {
        return BoxesRunTime.boxToBoolean(containsEntry(( DrawerListElement ) drawerElement));
    }

    public final boolean containsEntry(DrawerListElement drawerElement) {
        boolean isContain = drawerElement.getItems()
                .exists((Function1<SectionItem, Object>) (Function1) new EntryEqualsFilter(this));

        return isContain;
    }
}
