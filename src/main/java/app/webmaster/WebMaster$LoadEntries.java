/*
 * Casts its argument to SectionBySeq and wraps the section's items in Some, so the result is
 * always defined.
 */
package app.webmaster;

import app.fragment.Section;
import app.fragment.SectionBySeq;

import scala.collection.Seq;
import scala.runtime.AbstractFunction1;

/** The creators a registered section holds. */
public final class WebMaster$LoadEntries extends AbstractFunction1 implements java.io.Serializable {
    public WebMaster$LoadEntries(WebMaster webMaster) {
    }

    @Override
    public Object apply(Object section) {
        // Any argument of another type throws ClassCastException.
        return new scala.Some<>(((SectionBySeq) section).getItems());
    }
}
