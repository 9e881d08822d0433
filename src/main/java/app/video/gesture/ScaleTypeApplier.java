/*
 * Last step of ScaleHelper.observeScaleType. It receives the scale type produced by the map and
 * applies it through ScaleHelper.applyScaleType, but only while the host is fullscreen, and it
 * returns Unit.
 */
package app.video.gesture;

import h6.l_2;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

public final class ScaleTypeApplier extends l_2 implements Serializable {
    private final GestureVideoView host;

    public void applyScaleType(ScaleHost.ScaleType newScaleType) {
        if (this.host.isFullscreen()) {
            ScaleHelper.applyScaleType(host, newScaleType);
        }
    }

    @Override
    public final Object apply_2(Object scaleType) {
        this.applyScaleType((ScaleHost.ScaleType) scaleType);
        return BoxedUnit.UNIT;
    }

    public ScaleTypeApplier(GestureVideoView host) {
        super();
        this.host = host;
    }
}
