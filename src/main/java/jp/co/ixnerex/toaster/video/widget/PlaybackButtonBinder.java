/*
 * Singleton that links a MediaController's internal buttons to buttons in another view. It is
 * created in the static initializer and reached through MODULE$. bindButtons walks the pause, rew
 * and ffwd mappings: for each one it finds the view's button by id, copies the controller's
 * listener onto it and writes it into the controller's button field, then focuses it and attaches
 * the player for pause. hidePrevButtonLayout reads the controller's previous button by reflection
 * and hides its parent layout.
 */
package jp.co.ixnerex.toaster.video.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.MediaController;

import scala.Option;
import scala.Predef$;

import scala.collection.Seq$;
import scala.collection.Seq;
import scala.reflect.ClassTag$;

import reflection.FieldProvider;

import viewcast.ViewOption;
import viewcast.ViewOptionImplicits;

import widgetres.ControllerIds;

public final class PlaybackButtonBinder {

    private final String prevButtonFieldName;
    /**
     * Order only sets the order of binding; PauseButtonFilter lets only the pause entry through to
     * focusing.
     */
    private final Seq<ButtonMapping> buttonMappings;

    private PlaybackButtonBinder() {
        // Assigned first, so MODULE$ refers to this instance as soon as construction starts.
        MODULE$ = this;

        prevButtonFieldName = "mPrevButton";
        // Button and listener field names of MediaController, accessed by reflection
        buttonMappings = (Seq<ButtonMapping>) Seq$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new ButtonMapping[] {
                new ButtonMapping(ControllerIds.pause, "mPauseButton", "mPauseListener"),
                 new ButtonMapping(ControllerIds.rew, "mRewButton", "mRewListener"),
                 new ButtonMapping(ControllerIds.ffwd, "mFfwdButton", "mFfwdListener") }));
    }

    public Seq<ButtonMapping> getButtonMappings() {
        return this.buttonMappings;
    }

    public void bindButtons(MediaController mc, View view) {
        ControllerHolder mediaControl = ControllerAdapter.MODULE$.wrap(mc);
        // A fresh ControllerHolder is wrapped for each call and shared by every mapping bound
        // during it.
        getButtonMappings().foreach(new BindButtonAction(view, mediaControl));
    }

    public void hidePrevButtonLayout(MediaController mc) {
        ControllerHolder controller = ControllerAdapter.MODULE$.wrap(mc);

        FieldProvider fp = (FieldProvider)controller;
        String name = getPrevButtonFieldName();
        Option<ImageButton> fields = fp.newField(name, scala.reflect.ManifestFactory$.MODULE$.classType(ImageButton.class)).elements();

        // Does nothing when the field lookup yields no button.
        fields.foreach(new HideParentLayoutAction());
    }

    public String getPrevButtonFieldName() {
        return this.prevButtonFieldName;
    }

    public Option<ImageButton> findButton(ControllerHolder mc, View view, ButtonMapping mapping) {
        // The mapping's key code doubles as the view id. The cast requires the view under that id,
        // if there is one, to be an ImageButton.
        ImageButton button = (ImageButton)view.findViewById(mapping.getKeyCode());

        Option<ImageButton> option = ViewOption.MODULE$.of(button).typed(ClassTag$.MODULE$.apply(ImageButton.class), ViewOptionImplicits.MODULE$.implicits());
        ButtonClickBinder binder = new ButtonClickBinder(mc, mapping);
        // flatMap gives None both when no button was found and when ButtonClickBinder finds no
        // listener.
        return option.flatMap(binder);
    }

    public static PlaybackButtonBinder MODULE$ = null;

    static {
        new PlaybackButtonBinder();
    }
}
