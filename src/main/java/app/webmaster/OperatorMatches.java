/*
 * A predicate over operators that holds one page item and tells whether an operator's pages
 * include it.
 */
package app.webmaster;

import app.fragment.SectionItem;

import scala.runtime.AbstractFunction1;

/** Whether an operator shows the page. */
public final class OperatorMatches extends AbstractFunction1<PageOperator, Object> implements java.io.Serializable {
    private final SectionItem item;

    public OperatorMatches(WebMaster webMaster, SectionItem item) {
        this.item = item;
    }

    @Override
    public Object apply(PageOperator operator) {
        // The answer is returned as Object, as Function1 requires; the WebMaster argument is not
        // kept.
        return operator.containsPage(item);
    }
}
