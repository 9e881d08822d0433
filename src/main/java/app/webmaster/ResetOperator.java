/*
 * Given a web master, resets the operator registered under the name of this fragment's registry.
 * The Symbol form of WebMasterOps.resetOperator removes that name from the operator map.
 */
package app.webmaster;

import java.io.Serializable;

import scala.runtime.BoxedUnit;

public final class ResetOperator extends h6.l_2 implements Serializable {
    private final WebFragment operator;

    public ResetOperator(WebFragment webFragment) {
        this.operator = webFragment;
    }

    public final void reset(WebMaster webMaster) {
        webMaster.resetOperator(this.operator.registry().name());
    }

    @Override  public final Object apply_2(Object object) {
        this.reset((WebMaster)object); return BoxedUnit.UNIT;
    }
}
