/*
 * Converts a video source into a drawer icon row whose section comes from SectionCache and whose
 * title is the source's label.
 */
package app.drawer;

import app.core.Source;
import app.details.SectionCache;

import scala.runtime.AbstractFunction1;

import java.io.Serializable;

public final class ElementMapper
        extends AbstractFunction1<Source, DrawerListElement.IconListElement>
        implements Serializable {
    @Override
    public DrawerListElement.IconListElement apply(Source src) {
        return new DrawerListElement.IconListElement(SectionCache.INSTANCE.sectionFor(src), src.getLabel());
    }
}
