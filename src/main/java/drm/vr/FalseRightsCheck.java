/*
 * A Scala zero-argument function that always answers false, boxed by apply. VrSinkHelper.openAsync
 * uses it as the fallback when RightsCheck throws. The sink argument is ignored.
 */
package drm.vr;

import scala.runtime.AbstractFunction0;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

public final class FalseRightsCheck extends AbstractFunction0<Object> implements Serializable {
    public FalseRightsCheck(VrSink sink) {
    }

    public final boolean isAllowed() {
        return apply$mcZ$sp();
    }

    @Override
    public final Object apply() {
        return BoxesRunTime.boxToBoolean(isAllowed());
    }

    @Override
    public boolean apply$mcZ$sp() {
        return false;
    }
}
