/*
 * A Scala function that casts its argument to SectionItem and returns the WebMaster's operator
 * lookup, an Option, unchanged.
 */
package app.webmaster;

import app.fragment.SectionItem;

import scala.Option;
import scala.runtime.AbstractFunction1;

/** The operator that shows a creator's page. */
public final class CreatorToOperator extends AbstractFunction1 implements java.io.Serializable {
    private final WebMaster webMaster;

    public CreatorToOperator(WebMaster webMaster) {
        this.webMaster = webMaster;
    }

    @Override
    public Object apply(Object creator) {
        // Any argument that is not a SectionItem throws ClassCastException here.
        return webMaster.findOperator((SectionItem) creator);
    }
}
