/*
 * Makes one MenuButton invisible. apply_2 casts its argument to MenuButton and returns
 * BoxedUnit.UNIT, so HideButtonsAction can pass it to foreach for each button found.
 */
package app.menu;

import h6.l_2;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

import app.license.MenuButton;

public final class HideButtonAction extends l_2 implements Serializable {
    public HideButtonAction(HideButtonsAction outer) {}

    public final void hide(MenuButton button) {
        button.setVisible(false);
    }

    @Override
    public final Object apply_2(Object v1) {
        this.hide((MenuButton)v1);
        return BoxedUnit.UNIT;
    }
}
