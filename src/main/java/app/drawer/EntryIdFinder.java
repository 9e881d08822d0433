/*
 * Partial function for collectFirst in EntryPagerAdapter.getPageTitle. It is defined on drawer
 * elements whose optional item has an id equal to entryId, and maps such an element to its title.
 */
package app.drawer;

import java.io.Serializable;

import scala.Function1;
import scala.runtime.AbstractPartialFunction;

public final class EntryIdFinder extends AbstractPartialFunction<DrawerListElement, String> implements Serializable {
    public static final long serialVersionUID = 0L;
    public final int entryId;

    public EntryIdFinder(EntryPagerAdapter adapter, int entryId) {
        this.entryId = entryId;
    }

    @Override
    public final <A1 extends DrawerListElement, B1> B1 applyOrElse(A1 entry, Function1<A1, B1> default1) {
        boolean result = entry.getItems().exists(new IdMatchFilter(this));

        // An element without a matching item goes to default1, which lets collectFirst skip it and
        // move on to the next element.
        return result ? ( B1 ) entry.getTitle() : default1.apply(entry);
    }

    @Override
    public final boolean isDefinedAt(DrawerListElement entry) {
        boolean defaultDefined = entry.getItems().exists(new IdMatchChecker(this));

        return defaultDefined;
    }
}
