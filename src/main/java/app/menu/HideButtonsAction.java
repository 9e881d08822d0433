/*
 * Hides the buttons under a TextureRect. NodeQueries finds the MenuButton children with the
 * default query options, and HideButtonAction makes each one invisible. MenuScreen.onReset applies
 * this to each top-group rectangle, and apply_2 casts each element to TextureRect.
 */
package app.menu;

import app.scene.NodeQueries;
import app.scene.QueryOptions;

import h6.l_2;
import scala.runtime.BoxedUnit;

import java.io.Serializable;

import app.license.MenuButton;
import app.license.TextureRect;

import scala.reflect.ClassTag$;

public final class HideButtonsAction extends l_2 implements Serializable {
    public HideButtonsAction(MenuScreen screen) {}

    public final void hide(TextureRect texture) {
        NodeQueries.MODULE$.of(texture).findChildren(ClassTag$.MODULE$.apply(MenuButton.class),
                QueryOptions.MODULE$.defaults()).foreach(
                new HideButtonAction(this));
    }

    @Override
    public final Object apply_2(Object v1) {
        this.hide((TextureRect)v1);
        return BoxedUnit.UNIT;
    }
}
