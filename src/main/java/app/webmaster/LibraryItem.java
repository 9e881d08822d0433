/*
 * Rebuilds the list of page creators an operator saved. It reads the id array stored in a Bundle
 * under the operator's key and looks each id up in the WebMaster's traits.
 */
package app.webmaster;

import android.os.Bundle;

import app.fragment.SectionItem;

import scala.Option;
import scala.collection.Seq;
import scala.collection.mutable.ArrayBuffer;
import scala.runtime.AbstractFunction1;

/** The operator's saved page ids, back as the registered creators (ids without one are dropped). */
public final class LibraryItem extends AbstractFunction1 implements java.io.Serializable {
    private final WebMaster webMaster;
    private final PageOperator operator;

    public LibraryItem(WebMaster webMaster, PageOperator operator) {
        this.webMaster = webMaster;
        this.operator = operator;
    }

    @Override
    public Object apply(Object state) {
        Bundle bundle = (Bundle) state;
        ArrayBuffer<SectionItem> items = new ArrayBuffer<>();
        // A missing key gives null, which yields an empty list wrapped in Some rather than None.
        int[] ids = bundle.getIntArray(operator.key());
        if (ids != null)
            for (int id : ids) {
                Option<SectionItem> creator = webMaster.traits().getCreator(id);
                // Ids the traits no longer know are skipped, and the rest keep their saved order.
                if (creator.isDefined())
                    items.$plus$eq(creator.get());
            }
        return new scala.Some<>(items.toList());
    }
}
