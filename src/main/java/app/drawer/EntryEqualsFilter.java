/*
 * Predicate used by EntryIndexMatcher on a drawer element's optional item: it is true only when
 * the item is the very same object as the matcher's entry, compared with == and not equals.
 */
package app.drawer;

import java.io.Serializable;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class EntryEqualsFilter extends AbstractFunction1<Object, Object>
        implements Serializable {
    private final EntryIndexMatcher matcher;

    public EntryEqualsFilter(EntryIndexMatcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public final Object apply(Object item) {
        return BoxesRunTime.boxToBoolean(isSameEntry(item));
    }

    public final boolean isSameEntry(Object item) {
        boolean itemMatch = matcher.entry == item;

        return itemMatch;
    }
}
