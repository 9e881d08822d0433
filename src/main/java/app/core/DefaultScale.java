/*
 * Yields a scale of 0.0: apply$mcF$sp returns the float and apply boxes it. It is the fallback
 * when a page item has no scale entry.
 */
package app.core;

import java.io.Serializable;

import scala.runtime.AbstractFunction0;
import scala.runtime.BoxesRunTime;

public final class DefaultScale extends AbstractFunction0<Object> implements Serializable {
    public final float scale() {
        return apply$mcF$sp();
    }

    @Override
    public float apply$mcF$sp() {
        return 0.0F;
    }

    @Override
    public final Object apply() {
        return BoxesRunTime.boxToFloat(scale());
    }
}
