/*
 * Filter predicate used by BindButtonAction that lets a button through only when its mapping's key
 * code equals ControllerIds.pause.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.widget.ImageButton;

import java.io.Serializable;

import widgetres.ControllerIds;

import scala.runtime.BoxesRunTime;

public final class PauseButtonFilter extends h6.l_2 implements Serializable {

    private final ButtonMapping mapping;

    public PauseButtonFilter(BindButtonAction bba, ButtonMapping _mapping) {
        this.mapping = _mapping;
    }

    @Override
    public final Object apply_2(Object v1) {
        ImageButton button = (ImageButton)v1;
        return BoxesRunTime.boxToBoolean(isPauseButton(button));
    }

    /**
     * The button is ignored, so every button of one mapping gets the same answer, and the rew and
     * ffwd mappings are always filtered out.
     */
    public final boolean isPauseButton(ImageButton button) {
        return this.mapping.getKeyCode() == ControllerIds.pause;
    }
}
