/*
 * Function object applied to the current ActionBar in PlayerDelegate.setupActionBar. It registers
 * a menu-visibility listener that keeps the player's controller shown while the menu is open, and
 * turns on the home-as-up button, which handleMenuSelection treats as finish.
 */
package app.videoplayer;

import android.app.ActionBar;

import java.io.Serializable;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

public final class ActionBarSetup extends AbstractFunction1 implements Serializable {

    private final ActionBarPlayer player;

    public ActionBarSetup(ActionBarPlayer player) {
        this.player = player;
    }

    @Override
    public final Object apply(Object bar) {
        configure((ActionBar) bar);
        return BoxedUnit.UNIT;
    }

    public final void configure(ActionBar actionBar) {
        actionBar.addOnMenuVisibilityListener(PlayerDelegate.createVisibilityListener(player));
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
    
}
