/*
 * Item predicate used by EntryIdFinder.applyOrElse to decide whether to return the element's
 * title: true when the item's id equals the finder's entryId, the same test IdMatchChecker makes
 * for isDefinedAt.
 */
package app.drawer;

import app.fragment.SectionItem;

import java.io.Serializable;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class IdMatchFilter extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;
    private final EntryIdFinder finder;

    public IdMatchFilter(EntryIdFinder finder) {
        this.finder = finder;
    }

    @Override
    public final Object apply(Object item) {
        return BoxesRunTime.boxToBoolean(apply(( SectionItem ) item));
    }

    public final boolean apply(SectionItem item) {
        boolean itemMatch = item.id() == finder.entryId;

        return itemMatch;
    }
}
