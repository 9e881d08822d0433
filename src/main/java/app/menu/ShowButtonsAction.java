/*
 * Shows the buttons under a TextureRect. NodeQueries finds the MenuButton children with default
 * query options, and ShowButtonAction makes each visible. MenuScreen.onModeChanged applies this to
 * the top group; it mirrors HideButtonsAction.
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

public final class ShowButtonsAction extends l_2 implements Serializable {
    public ShowButtonsAction(MenuScreen screen) {}

    public final void show(TextureRect texture) {
        NodeQueries.MODULE$.of(texture).findChildren(ClassTag$.MODULE$.apply(MenuButton.class),
                QueryOptions.MODULE$.defaults()).foreach(
                new ShowButtonAction(this));
    }

    @Override
    public final Object apply_2(Object v1) {
        this.show((TextureRect)v1);
        return BoxedUnit.UNIT;
    }
}
