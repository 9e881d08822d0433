/*
 * Maps a section item to its integer id and boxes it, so a sequence of items can be turned into a
 * sequence of ids.
 */
package app.webmaster;

import app.fragment.SectionItem;

import java.io.Serializable;

import scala.runtime.BoxesRunTime;

public final class ToId extends h6.l_2 implements Serializable {
    public ToId(TitleReceiver.PagerAdapterMixin<SectionItem> pagerAdapterMixin) { }

    public final int idOf(SectionItem sectionItem) {
        return sectionItem.id();
    }
    @Override  public final Object apply_2(Object object) {
        return BoxesRunTime.boxToInteger(idOf((SectionItem) object)); }
}
