package drm.vr;

import runtime.AbstractFunction0;
import runtime.Futures;

import java.io.Serializable;

/**
 * Fallback answer for the offline check: always false, whatever the sink.
 */
public final class FalseRightsCheck extends AbstractFunction0<Object> implements Serializable {
    public FalseRightsCheck(VrSink sink) {
    }

    public final boolean isAllowed() {
        return apply$mcZ$sp();
    }

    @Override
    public final Object apply() {
        return Futures.successful(isAllowed());
    }

    @Override
    public boolean apply$mcZ$sp() {
        return false;
    }
}
