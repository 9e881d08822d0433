/*
 * Binds a click action to each control button. VrController.addListener runs an instance over its
 * models map, so apply gets one (button id, model) pair at a time. For each pair, dispatch picks
 * an action by the id and sets it, wrapped by FocusListenerFactory, as that button's focus click
 * listener. Each action keeps this dispatcher so it can reach the controller and, for seeks, the
 * player.
 */
package app.ui;

import app.focus.FocusListenerFactory;
import jp.dalrezo.sdk.player.MediaPlayer2;
import app.license.MenuButton;

import java.io.Serializable;
import java.util.Objects;

import scala.Enumeration;
import scala.Tuple2;
import scala.runtime.AbstractFunction0;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

public final class ButtonDispatcher extends AbstractFunction1 implements Serializable {
    private final VrController controller;
    /**
     * Public because the seek actions pass this player to VrController.seek.
     */
    public final MediaPlayer2 player;

    public ButtonDispatcher(VrController controller, final MediaPlayer2 player) {
        super();
        this.controller = controller;
        this.player = player;
    }

    @Override
    public final Object apply(Object v1) {
        // Entries arrive untyped through the Function1 interface, so an argument that is not a
        // Tuple2 fails this cast.
        this.dispatch((Tuple2) v1);
        return BoxedUnit.UNIT;
    }

    // binds the click action that matches the model's button id
    public final void dispatch(Tuple2<Enumeration.Value, VrController.MovieControllerModel> entry) {
        VrController.MovieControllerModel model = entry._2();
        if (model == null) {
            return;
        }

        Enumeration.Value buttonId = model.getButton();
        MenuButton button = model.getMovie();
        VrController.ControlIds ids = VrController.ControlIds.MODULE$;
        AbstractFunction0 action;

        // Objects.equals lets a null id match nothing. The Play id binds PauseAction and the Stop
        // id binds ResumeAction; see pauseVideos and resumeVideos for what each one runs.
        if (Objects.equals(ids.Center(), buttonId)) {
            action = new ShowAction(this);
        } else if (Objects.equals(ids.Play(), buttonId)) {
            action = new PauseAction(this);
        } else if (Objects.equals(ids.Stop(), buttonId)) {
            action = new ResumeAction(this);
        } else if (Objects.equals(ids.After30(), buttonId)) {
            action = new SeekForwardAction(this);
        } else if (Objects.equals(ids.Before30(), buttonId)) {
            action = new SeekBackwardAction(this);
        } else if (Objects.equals(ids.After60(), buttonId)) {
            action = new SeekForward60Action(this);
        } else if (Objects.equals(ids.Before60(), buttonId)) {
            action = new SeekBackward60Action(this);
        } else if (Objects.equals(ids.Close(), buttonId)) {
            action = new CloseAction(this);
        } else if (Objects.equals(ids.VrMode(), buttonId)) {
            action = new VrModeAction(this);
        } else if (Objects.equals(ids.VolumeUp(), buttonId)) {
            action = new VolumeUpAction(this);
        } else if (Objects.equals(ids.VolumeDown(), buttonId)) {
            action = new VolumeDownAction(this);
        } else {
            return;
        }

        button.setFocusClickListener(FocusListenerFactory.MODULE$.createFocusListener(action));
    }

    public VrController getController() {
        return this.controller;
    }
}
