package app.webmaster;

import app.fragment.SectionItem;

import scala.Function2;
import scala.Option;
import scala.runtime.AbstractFunction1;

/** Runs a step with a creator and the operator that shows its page, when there is one. */
public final class WebMaster$ApplyToOperator extends AbstractFunction1 implements java.io.Serializable {
    private final WebMaster webMaster;
    private final Function2 step;

    public WebMaster$ApplyToOperator(WebMaster webMaster, Function2 step) {
        this.webMaster = webMaster;
        this.step = step;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(final Object creator) {
        return webMaster.findOperator((SectionItem) creator).map(new AbstractFunction1<PageOperator, Object>() {
            @Override
            public Object apply(PageOperator operator) {
                return step.apply(creator, operator);
            }
        });
    }
}
