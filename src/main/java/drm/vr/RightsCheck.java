/*
 * A Scala zero-argument function that reads the string with resource id 0 from the sink, which
 * must be a Context, and parses it as a boolean.
 */
package drm.vr;

import android.content.Context;

import scala.runtime.AbstractFunction0;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

import scala.Predef$;

import scala.collection.immutable.StringOps;

public final class RightsCheck extends AbstractFunction0<Object> implements Serializable {
    private final VrSink sink;
    public RightsCheck(VrSink sink) {
        this.sink = sink;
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
        // StringOps.toBoolean accepts only "true" or "false" in any case, so "TRUE" gives true and
        // "yes" throws. A missing resource, a non-Context sink or bad text all throw, and
        // openAsync's Try turns that into false.
        return new StringOps(Predef$.MODULE$.augmentString(((Context) sink).getString(0))).toBoolean();
    }
}
