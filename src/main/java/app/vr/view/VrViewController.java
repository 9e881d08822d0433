/*
 * Controller variant that the factory picks for the hmd mode name, with no scene layers, a single
 * VrPlayer view and no loading dialog.
 */
package app.vr.view;

import android.app.Activity;

import app.license.PanoramaLayout;
import app.menu.SceneLayer;
import app.ui.PlayerController;
import app.ui.VrPlayer;
import app.evvivel.MoviePlayerData;
import scala.collection.immutable.Nil$;
import scala.collection.immutable.List;
import scala.collection.immutable.List$;
import scala.Predef$;

public class VrViewController extends VrViewController2 {

    private final Activity activity;
    private final PanoramaLayout panoramaLayout;

    @Override
    public void showDialogIfNeeded() {
    }

    /**
     * Finishes the activity when playback ends unless finished is set, without logging or closing
     * the dialog.
     */
    @Override
    public void onEnded() {
        if (!this.isFinished()) {
            this.activity.finish();
        }
    }

    /**
     * Both create methods run from the base constructor before activity and panoramaLayout are
     * assigned, so neither may read those fields.
     */
    @Override
    public List<SceneLayer> createObservers() {
        return (List) List$.MODULE$.apply(Nil$.MODULE$);
    }

    @Override
    public List<PlayerController> createMovieViews() {
        return (List) List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new VrPlayer[]{new VrPlayer(this)}));
    }

    /**
     * Turns on VR mode and eye mode 3 on the layout before the inherited dispatch hands the data
     * on.
     */
    @Override
    public void dispatchEvent(MoviePlayerData data) {
        this.panoramaLayout.setVrmode(true);
        this.panoramaLayout.setEyeMode(3);
        super.dispatchEvent(data);
    }

    public VrViewController(Activity activity, PanoramaLayout vrDevice) {
        super(activity, vrDevice);
        this.activity = activity;
        this.panoramaLayout = vrDevice;
    }
}
