/*
 * Turns a MediaController into a ControllerHolder through one shared instance, MODULE$; each wrap
 * call builds a new holder.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.widget.MediaController;

/** Wraps a MediaController into a ControllerHolder. */
public final class ControllerAdapter {
    public static final ControllerAdapter MODULE$ = new ControllerAdapter();

    public ControllerHolder wrap(MediaController controller) {
        return new ControllerHolder(controller);
    }
}
