/*
 * A VrController that re-runs a VR-mode pass after a player is added and after the view is shown.
 * The pass walks every model and deactivates the movie of each model whose button equals the
 * VrMode control id. Both hooks call the superclass method first, so the pass sees whatever state
 * that call leaves behind.
 */
package app.ui;

import h6.l_2;
import scala.runtime.BoxedUnit;

import jp.dalrezo.sdk.player.MediaPlayer2;

import app.license.SceneNode;

import app.vr.view.VrViewController;

public class VrPlayer extends VrController {

    public VrPlayer(VrViewController controller) {
        super(controller);
    }

    @Override
    public void addListener(MediaPlayer2 player) {
        super.addListener(player);

        refreshVrMode();
    }

    @Override
    public void show() {
        super.show();

        refreshVrMode();
    }

    /**
     * Deactivates the movie of every model whose button is the VR mode button.
     */
    private void refreshVrMode() {
        getModels().values().foreach(
                new l_2() {
                    @Override
                    public Object apply_2(Object o) {
                        MovieControllerModel m = (MovieControllerModel) o;
                        // Null entries among the model values are skipped.
                        if (m != null) {
                            scala.Enumeration.Value id = m.getButton();
                            SceneNode movie = m.getMovie();

                            scala.Enumeration.Value vrMode = VrController.ControlIds.MODULE$.VrMode();
                            // The ids are compared null-safely, so a model with a null button
                            // matches only if VrMode is also null.
                            if (vrMode == null ? id == null : vrMode.equals(id)) {
                                movie.deactivate();
                            }
                        }
                        // foreach expects a result, so the unit value is returned.
                        return BoxedUnit.UNIT;
                    }
                }
        );
    }
}
