/*
 * Item predicate used by EntryIdFinder.isDefinedAt: true when the section item's id equals the
 * finder's entryId. It makes the same test as IdMatchFilter, so isDefinedAt and applyOrElse agree
 * on every element.
 */
package app.drawer;

import app.fragment.SectionItem;

import java.io.Serializable;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class IdMatchChecker extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;
    private final EntryIdFinder finder;

    public IdMatchChecker(EntryIdFinder finder) {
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
