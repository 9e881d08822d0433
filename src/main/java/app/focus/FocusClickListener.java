/*
 * Adapts a Scala no-argument function to a focus-click callback: each focus click runs the
 * function and ignores the clicked node.
 */
package app.focus;

import scala.Function0;

import app.license.SceneNode;

public final class FocusClickListener implements app.license.FocusClickListener {
    private final Function0 action;

    public FocusClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public void onFocusClick(SceneNode node) {
        action.apply$mcV$sp();
    }
}
