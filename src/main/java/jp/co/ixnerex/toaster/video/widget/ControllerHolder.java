package jp.co.ixnerex.toaster.video.widget;

import android.widget.MediaController;

import reflection.FieldProvider;
import scala.Option;

/** A MediaController opened up for reflective access to its private fields. */
public class ControllerHolder extends FieldProvider {
    public ControllerHolder(MediaController controller) {
        super(controller);
    }

    /** The controller's player (its private field mPlayer), if one is set. */
    public Option<MediaController.MediaPlayerControl> mPlayer() {
        return newField("mPlayer", scala.reflect.ManifestFactory$.MODULE$.classType(MediaController.MediaPlayerControl.class)).elements();
    }
}
