/*
 * Makes one MenuButton visible. apply_2 casts its argument and returns BoxedUnit.UNIT, so
 * ShowButtonsAction can pass it to foreach for each button found.
 */
package app.menu;

import h6.l_2;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

import app.license.MenuButton;

public final class ShowButtonAction extends l_2 implements Serializable {
    public ShowButtonAction(ShowButtonsAction outer) {}

    public final void show(MenuButton button) {
        button.setVisible(true);
    }

    @Override
    public final Object apply_2(Object v1) {
        this.show((MenuButton)v1);
        return BoxedUnit.UNIT;
    }
}
