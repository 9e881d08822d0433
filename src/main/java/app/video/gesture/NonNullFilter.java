/*
 * Predicate for the withFilter step in ScaleHelper.updateMenu. It keeps a pair of item id and
 * scale type only when the pair itself is non-null, and returns the answer as a boxed boolean.
 */
package app.video.gesture;

import h6.l_2;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

import scala.Tuple2;

public final class NonNullFilter extends l_2 implements Serializable {
    public boolean hasImageSize(Tuple2<Object, ScaleHost.ScaleType> it) {
        return it != null;
    }

    public NonNullFilter(GestureVideoView view) {

    }

    @Override
    public final Object apply_2(Object pair) {
        return BoxesRunTime.boxToBoolean(this.hasImageSize((Tuple2) pair));
    }
}
