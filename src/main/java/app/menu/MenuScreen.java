/*
 * Builds a VR menu from two fixed groups of textured rectangles decoded from drawables. The top
 * group holds the start button and the title. The bottom group holds a footer sprite and the exit
 * and replay buttons. Lifecycle callbacks register, align, activate or deactivate whole groups,
 * and they show or hide the top group's buttons. Focus clicks reach startGame, returnToMenu, or
 * hide the panels and finish the activity. onAttach adds all five rectangles to the controller's
 * VR device; the other callbacks only switch their state.
 */
package app.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.focus.FocusListenerFactory;
import app.res.Drawables;
import app.vr.view.DefaultViewController;

import scala.runtime.AbstractFunction0;
import h6.l_2;
import scala.runtime.BoxedUnit;

import scala.Predef$;

import scala.collection.Seq$;
import scala.collection.Seq;

import app.license.MenuButton;
import app.license.TextureRect;

public class MenuScreen implements SceneLayer {
    /**
     * Public so the anonymous listeners and lifecycle callbacks can reach the activity, the VR
     * device, panel hiding and observer control.
     */
    public final DefaultViewController controller;
    /**
     * The application context of the controller's activity. It decodes every bitmap and is passed
     * to each rectangle.
     */
    private final Context context;
    /**
     * Start button and title, in that order; foreach visits them in this order.
     */
    private final Seq<TextureRect> topGroup;
    /**
     * Footer sprite, exit button and replay button, in that order.
     */
    private final Seq<TextureRect> bottomGroup;

    private Context getContext() {
        return this.context;
    }

    public MenuScreen(DefaultViewController controller) {
        this.controller = controller;
        // Runs before any field below is assigned, so during this call context, topGroup and
        // bottomGroup are still null.
        SceneLayerDefaults.init(this);
        this.context = controller.getActivity().getApplicationContext();
        final Bitmap startGameBitmap = BitmapFactory.decodeResource(getContext().getResources(), Drawables.start_button);
        // computeLayout(0) gives x = gap, y = originY - 100 - (0*500 + 0*100) = originY - 100 and
        // z = baseZ. The first slot has no stacking offset, only the 100-unit drop.
        final MenuButton startGameButton = new MenuButton(
                this.getContext(),
                startGameBitmap,
                LayoutCalculator.MODULE$.computeLayout(0),
                1800.0f,
                500.0f
        );
        // FocusClickListener calls apply$mcV$sp directly, so the start action lives there. apply()
        // goes through the same method and returns BoxedUnit.UNIT for callers that expect a value.
        startGameButton.setFocusClickListener(FocusListenerFactory.MODULE$.createFocusListener(
                new AbstractFunction0<Object>() {
                    @Override
                    public final Object apply() {
                        apply$mcV$sp();
                        return BoxedUnit.UNIT;
                    }

                    @Override
                    public void apply$mcV$sp() {
                        MenuScreen.this.startGame();
                    }
                }
        ));
        final Bitmap titleBitmap = BitmapFactory.decodeResource(this.getContext().getResources(), Drawables.title);
        // The title takes its position and size from PanelLayout, while the start button uses the
        // stacked slot layout.
        final TextureRect title = new TextureRect(
                this.getContext(),
                titleBitmap,
                PanelLayout.MODULE$.titlePosition(),
                PanelLayout.MODULE$.getPanelWidth(),
                PanelLayout.MODULE$.getPanelHeight()
        );
        // The group is built once here and never reassigned, so every lifecycle callback works on
        // the same two rectangles.
        this.topGroup = Seq$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new TextureRect[] { startGameButton, title }));
        final Bitmap spriteBitmap = BitmapFactory.decodeResource(this.getContext().getResources(), Drawables.sprite);
        // 100 units beyond PanelLayout's front depth. The exit and replay buttons share this
        // depth; the sprite uses footerPosition instead.
        final float buttonZ = PanelLayout.MODULE$.getFrontZ() + 100;
        final TextureRect sprite = new TextureRect(
                this.getContext(), spriteBitmap, PanelLayout.MODULE$.footerPosition(), 2500.0f, 800.0f);
        final Bitmap exitBitmap = BitmapFactory.decodeResource(this.getContext().getResources(), Drawables.exit_button);
        // The exit and replay buttons mirror each other across x = 0 (at -750 and 750), with the
        // same y of -400 and the same 900 by 600 size.
        final MenuButton exitGameButton = new MenuButton(this.getContext(), exitBitmap, new float[] { -750.0f, -400.0f, buttonZ }, 900.0f, 600.0f);
        exitGameButton.setFocusClickListener(FocusListenerFactory.MODULE$.createFocusListener(
                new AbstractFunction0<Object>() {
                    @Override
                    public final Object apply() {
                        apply$mcV$sp();
                        return BoxedUnit.UNIT;
                    }

                    @Override
                    public void apply$mcV$sp() {
                        // Panels are hidden before finish() is requested on the activity.
                        MenuScreen.this.controller.hidePanels();
                        MenuScreen.this.controller.getActivity().finish();
                    }
                }
        ));
        final Bitmap replayBitmap = BitmapFactory.decodeResource(this.getContext().getResources(), Drawables.replay_button);
        final MenuButton replayGame = new MenuButton(this.getContext(), replayBitmap, new float[] { 750.0f, -400.0f, buttonZ }, 900.0f, 600.0f);
        replayGame.setFocusClickListener(FocusListenerFactory.MODULE$.createFocusListener(
                new AbstractFunction0<Object>() {
                    @Override
                    public final Object apply() {
                        apply$mcV$sp();
                        return BoxedUnit.UNIT;
                    }

                    @Override
                    public void apply$mcV$sp() {
                        // The replay button reaches returnToMenu, which notifies the controller
                        // that VR has ended.
                        MenuScreen.this.returnToMenu();
                    }
                }
        ));
        // Unlike the top group, this one holds two buttons plus a plain sprite, so group-wide
        // calls also affect the sprite.
        this.bottomGroup = Seq$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new TextureRect[] { sprite, exitGameButton, replayGame }));
    }

    private Seq<TextureRect> getTopGroup() {
        return this.topGroup;
    }

    private Seq<TextureRect> getBottomGroup() {
        return this.bottomGroup;
    }

    public void startGame() {
        // Starting a game only pauses the controller's observers; nothing in this class changes.
        controller.pauseObservers();
    }

    public void returnToMenu() {
        // Delegates to the controller's VR-end notification, with no local state change.
        controller.notifyVrEnd();
    }

    @Override
    public void onModeChanged(final scala.Enumeration.Value mode) {
        getBottomGroup().foreach(
                new l_2() {
                    public final void deactivate(TextureRect texture) {
                        texture.deactivate();
                    }

                    @Override
                    public final Object apply_2(Object object) {
                        deactivate((TextureRect)object);
                        return BoxedUnit.UNIT;
                    }
                }
        );
        getTopGroup().foreach(new ShowButtonsAction(this));
    }

    @Override
    public void onReset() {
        getBottomGroup().foreach(
                new l_2() {
                    public final void align(TextureRect texture) {
                        texture.alignToView();
                    }

                    @Override
                    public final Object apply_2(Object object) {
                        align((TextureRect)object);
                        return BoxedUnit.UNIT;
                    }

                }
        );
        getBottomGroup().foreach(
                new l_2() {
                    public final void activate(TextureRect texture) {
                        texture.activate();
                    }

                    @Override
                    public final Object apply_2(Object object) {
                        activate((TextureRect)object);
                        return BoxedUnit.UNIT;
                    }

                }
        );
        getTopGroup().foreach(new HideButtonsAction(this));
    }

    @Override
    public void onShow() {
        getTopGroup().foreach(
                new l_2() {
                    public final void deactivate(TextureRect texture) {
                        texture.deactivate();
                    }

                    @Override
                    public final Object apply_2(Object object) {
                        deactivate((TextureRect)object);
                        return BoxedUnit.UNIT;
                    }

                }
        );
        getBottomGroup().foreach(
                new l_2() {
                    public final void deactivate(TextureRect texture) {
                        texture.deactivate();
                    }

                    @Override
                    public final Object apply_2(Object object) {
                        deactivate((TextureRect)object);
                        return BoxedUnit.UNIT;
                    }

                }
        );
    }

    @Override
    public void onHide() {
        getTopGroup().foreach(
                new l_2() {
                    public final void align(TextureRect texture) {
                        texture.alignToView();
                    }

                    @Override
                    public final Object apply_2(Object object) {
                        align((TextureRect)object);
                        return BoxedUnit.UNIT;
                    }

                }
        );
    }

    @Override
    public void onPause() {
        getTopGroup().foreach(
                new l_2() {
                    public final void activate(TextureRect texture) {
                        texture.activate();
                    }

                    @Override
                    public final Object apply_2(Object object) {
                        activate((TextureRect)object);
                        return BoxedUnit.UNIT;
                    }

                }
        );
        getBottomGroup().foreach(
                new l_2() {
                    public final void deactivate(TextureRect texture) {
                        texture.deactivate();
                    }

                    @Override
                    public final Object apply_2(Object object) {
                        deactivate((TextureRect)object);
                        return BoxedUnit.UNIT;
                    }

                }
        );
    }            

    @Override
    public void onAttach() {
        getTopGroup().foreach(
                new l_2() {
                    public final void register(TextureRect texture) {
                        MenuScreen.this.controller.getVrDevice().addModel(texture);
                    }

                    @Override
                    public final Object apply_2(Object object) {
                        register((TextureRect)object);
                        return BoxedUnit.UNIT;
                    }

                }
        );
        getBottomGroup().foreach(
                new l_2() {
                    public final void register(TextureRect texture) {
                        MenuScreen.this.controller.getVrDevice().addModel(texture);
                    }

                    @Override
                    public final Object apply_2(Object object) {
                        register((TextureRect)object);
                        return BoxedUnit.UNIT;
                    }

                }
        );
    }

    @Override
    public void onResume() {
        getTopGroup().foreach(
                new l_2() {
                    public final void deactivate(TextureRect texture) {
                        texture.deactivate();
                    }

                    @Override
                    public final Object apply_2(Object object) {
                        deactivate((TextureRect)object);
                        return BoxedUnit.UNIT;
                    }

                }
        );
        getBottomGroup().foreach(
                new l_2() {
                    public final void deactivate(TextureRect texture) {
                        texture.deactivate();
                    }

                    @Override
                    public final Object apply_2(Object object) {
                        deactivate((TextureRect)object);
                        return BoxedUnit.UNIT;
                    }

                }
        );
    }
}
