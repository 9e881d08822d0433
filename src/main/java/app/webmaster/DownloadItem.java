package app.webmaster;

import app.fragment.SectionItem;

import scala.runtime.AbstractFunction2;
import scala.runtime.BoxedUnit;

/** closeWindow's step: the operator that shows the page removes it. */
public final class DownloadItem extends AbstractFunction2<SectionItem, PageOperator, BoxedUnit> implements java.io.Serializable {
    public DownloadItem(WebMaster webMaster) {
    }

    @Override
    public BoxedUnit apply(SectionItem creator, PageOperator operator) {
        operator.removeEntry(creator);
        return BoxedUnit.UNIT;
    }
}
