package app.core;

import java.io.Serializable;

import scala.runtime.AbstractFunction0;
import h6.x_2;

/**
 * Scale 0.0, used when a page item has no third entry.
 */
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
        return x_2.e(scale());
    }
}
