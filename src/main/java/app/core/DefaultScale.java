package app.core;

import java.io.Serializable;

import h6.a_2;
import h6.x_2;

/**
 * Scale 0.0, used when a page item has no third entry.
 */
public final class DefaultScale extends a_2 implements Serializable {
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
