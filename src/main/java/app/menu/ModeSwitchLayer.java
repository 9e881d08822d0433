/*
 * Builds two menu buttons, one that switches the host to the library and one that switches it to
 * settings. They are kept in an immutable map keyed by the Library and Setting values of a lazily
 * created ModeRegistry. Each lifecycle hook walks that map and enables, disables, activates,
 * deactivates, stops or registers the buttons. onPause and onResume activate both buttons but
 * disable whichever matches a given mode: Setting on pause, Library on resume. onModeChanged
 * re-enables all buttons and, for the VR end mode, disables the Setting button again.
 */
package app.menu;

import android.content.Context;
import android.graphics.BitmapFactory;

import app.focus.FocusListenerFactory;
import app.logging.DrawableIds;
import app.vr.view.DefaultViewController;
import app.vr.view.EndMarkers;

import scala.runtime.BoxedUnit;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

import scala.Predef$;
import scala.Tuple2;
import scala.Predef.ArrowAssoc$;

import scala.collection.immutable.Map;
import scala.runtime.AbstractFunction0;

import app.license.MenuButton;

/**
 * モード切替用のレイヤー実装クラス
 */
public class ModeSwitchLayer implements SceneLayer {
    /**
     * Read by the local classes below to switch modes and to register buttons with the VR device.
     */
    public final DefaultViewController host;
    private final Context context;
    private final Map<scala.Enumeration.Value, MenuButton> buttons;
    /**
     * Created on first use by ensureModeRegistry; volatile so the unsynchronized null check in
     * getModeRegistry sees a fully published registry.
     */
    private volatile ModeRegistry modeRegistry;

    public ModeSwitchLayer(DefaultViewController host) {
        this.host = host;
        SceneLayerDefaults.init(this);
        this.context = host.getActivity().getApplicationContext();

        PanelLayout layout = PanelLayout.INSTANCE;
        // Slot 0 puts this button at (-2500, 1700, -5000), sized 700 by 400.
        MenuButton libraryButton = new MenuButton(getContext(), BitmapFactory.decodeResource(getContext().getResources(), DrawableIds.libraryButtonImage), layout.slotPosition(0), layout.getPanelWidthF(), layout.getPanelHeightF());
        // Focus-click callback: apply runs invoke, which runs apply$mcV$sp, which asks the host to
        // change to the library; apply then returns BoxedUnit.UNIT.
        final class OpenLibrary extends AbstractFunction0<Object> implements Serializable {
            @Override
            public final Object apply() {
                invoke();
                return BoxedUnit.UNIT;
            }

            public final void invoke() {
                apply$mcV$sp();
            }

            @Override
            public void apply$mcV$sp() {
                ModeSwitchLayer.this.host.changeToLibrary();
            }
        }
        libraryButton.setFocusClickListener(FocusListenerFactory.MODULE$.createFocusListener(new OpenLibrary()));

        // Slot 1 sits one panel height plus the gap lower: Y = 1700 - (400 + 100) = 1200.
        MenuButton settingButton = new MenuButton(getContext(), BitmapFactory.decodeResource(getContext().getResources(), DrawableIds.settingButtonImage), layout.slotPosition(1), layout.getPanelWidthF(), layout.getPanelHeightF());
        // Same call chain as OpenLibrary, ending in the host's changeToSetting.
        final class OpenSetting extends AbstractFunction0<Object> implements Serializable {
            @Override
            public final Object apply() {
                invoke();
                return BoxedUnit.UNIT;
            }

            public final void invoke() {
                apply$mcV$sp();
            }

            @Override
            public void apply$mcV$sp() {
                ModeSwitchLayer.this.host.changeToSetting();
            }
        }
        settingButton.setFocusClickListener(FocusListenerFactory.MODULE$.createFocusListener(new OpenSetting()));

        // モードをキーにしたボタンのマップを作る
        Predef$ helpers = Predef$.MODULE$;
        scala.collection.generic.GenMapFactory mapFactory = helpers.Map();
        Tuple2[] entries = new Tuple2[2];
        ArrowAssoc$ pairFactory = ArrowAssoc$.MODULE$;
        // This calls getModeRegistry, which creates the registry during construction, so the keys
        // are values of the one registry that every later comparison also reads.
        entries[0] = pairFactory.$minus$greater$extension(helpers.ArrowAssoc(getModeRegistry().Library()), libraryButton);
        entries[1] = pairFactory.$minus$greater$extension(helpers.ArrowAssoc(getModeRegistry().Setting()), settingButton);
        // Two entries, Library to libraryButton and Setting to settingButton; the map is an
        // immutable Scala map, so the button set stays fixed for the layer's life.
        this.buttons = (Map) mapFactory.apply(helpers.wrapRefArray(entries));
    }

    private Context getContext() {
        return this.context;
    }

    private Map<scala.Enumeration.Value, MenuButton> getButtons() {
        return this.buttons;
    }

    /**
     * Locks on this layer so at most one ModeRegistry is created even if several threads call
     * getModeRegistry before one exists; the field is re-read inside the lock.
     */
    private ModeRegistry ensureModeRegistry() {
        ModeRegistry modeRegistry;
        synchronized (this) {
            if (this.modeRegistry == null) {
                this.modeRegistry = new ModeRegistry();
            }
            BoxedUnit unit = BoxedUnit.UNIT;
            modeRegistry = this.modeRegistry;
        }
        return modeRegistry;
    }

    public ModeRegistry getModeRegistry() {
        // Once the registry exists, the volatile field is returned directly; only callers that see
        // null take the lock.
        return this.modeRegistry == null ? ensureModeRegistry() : this.modeRegistry;
    }

    @Override
    public void onModeChanged(scala.Enumeration.Value mode) {
        // Local function object whose apply_2 casts its argument to MenuButton and enables it.
        final class EnableButtons extends h6.l_2 implements Serializable {
            @Override
            public final Object apply_2(Object A1) {
                applyButton((MenuButton) A1);
                return BoxedUnit.UNIT;
            }

            public final void applyButton(MenuButton menuButton) {
                menuButton.setEnabled(true);
            }

            public EnableButtons(ModeSwitchLayer outer) {
            }
        }
        // Every button is enabled first, so a disabled state left by an earlier call never carries
        // over.
        getButtons().values().foreach(new EnableButtons(this));

        scala.Enumeration.Value vrEnd = EndMarkers.INSTANCE.VrEnd();
        // Null-safe equality: both null counts as a match, otherwise equals decides.
        if (vrEnd == null ? mode == null : vrEnd.equals(mode)) {
            final class DisableButtons extends h6.l_2 implements Serializable {
                @Override
                public final Object apply_2(Object A1) {
                    applyButton((MenuButton) A1);
                    return BoxedUnit.UNIT;
                }

                public final void applyButton(MenuButton menuButton) {
                    menuButton.setEnabled(false);
                }

                public DisableButtons(ModeSwitchLayer outer) {
                }
            }

            final class IsSettingMode extends h6.l_2 implements Serializable {
                @Override
                public final Object apply_2(Object A1) {
                    return BoxesRunTime.boxToBoolean(matchesSetting((scala.Enumeration.Value) A1));
                }

                public final boolean matchesSetting(scala.Enumeration.Value mode2) {
                    scala.Enumeration.Value Setting = ModeSwitchLayer.this.getModeRegistry().Setting();
                    return mode2 == null ? Setting == null : mode2.equals(Setting);
                }
            }
            // filterKeys keeps only the entry whose key equals Setting, so in the VR end mode just
            // the settings button ends up disabled while the library button stays enabled.
            getButtons().filterKeys(new IsSettingMode()).values().foreach(new DisableButtons(this));
        }
        BoxedUnit unit = BoxedUnit.UNIT;
    }

    @Override
    public void onReset() {
        // Disables every button; the buttons' activation is not changed here.
        final class ResetButtons extends h6.l_2 implements Serializable {
            @Override
            public final Object apply_2(Object A1) {
                applyButton((MenuButton) A1);
                return BoxedUnit.UNIT;
            }

            public final void applyButton(MenuButton menuButton) {
                menuButton.setEnabled(false);
            }

            public ResetButtons(ModeSwitchLayer outer) {
            }
        }
        getButtons().values().foreach(new ResetButtons(this));
    }

    @Override
    public void onShow() {
        // onShow deactivates every button in the map.
        final class ShowButtons extends h6.l_2 implements Serializable {
            @Override
            public final Object apply_2(Object A1) {
                applyButton((MenuButton) A1);
                return BoxedUnit.UNIT;
            }

            public final void applyButton(MenuButton menuButton) {
                menuButton.deactivate();
            }

            public ShowButtons(ModeSwitchLayer outer) {
            }
        }
        getButtons().values().foreach(new ShowButtons(this));
    }

    @Override
    public void onHide() {
        final class StopButtons extends h6.l_2 implements Serializable {
            @Override
            public final Object apply_2(Object A1) {
                applyButton((MenuButton) A1);
                return BoxedUnit.UNIT;
            }

            public final void applyButton(MenuButton menuButton) {
                menuButton.stop();
            }

            public StopButtons(ModeSwitchLayer outer) {
            }
        }
        getButtons().values().foreach(new StopButtons(this));
    }

    @Override
    public void onPause() {
        // Iterates whole map entries, not just values, because the key decides whether a button is
        // disabled.
        final class ActivateSetting extends h6.l_2 implements Serializable {
            @Override
            public final Object apply_2(Object A1) {
                applyEntry((Tuple2) A1);
                return BoxedUnit.UNIT;
            }

            public final void applyEntry(Tuple2<scala.Enumeration.Value, MenuButton> entry) {
                scala.Enumeration.Value mode = entry._1();
                scala.Enumeration.Value Setting = ModeSwitchLayer.this.getModeRegistry().Setting();
                // The Setting button is disabled and every other button enabled, then each is
                // activated regardless: on pause the library button is active and enabled, the
                // settings button active but disabled.
                if (Setting == null ? mode == null : Setting.equals(mode)) {
                    entry._2().setEnabled(false);
                } else {
                    entry._2().setEnabled(true);
                }
                entry._2().activate();
                BoxedUnit unit = BoxedUnit.UNIT;
            }
        }
        getButtons().foreach(new ActivateSetting());
    }

    @Override
    public void onAttach() {
        // Adds each button as a model of the host's VR device.
        final class AttachButtons extends h6.l_2 implements Serializable {
            @Override
            public final Object apply_2(Object A1) {
                applyButton((MenuButton) A1);
                return BoxedUnit.UNIT;
            }

            public final void applyButton(MenuButton menuButton) {
                ModeSwitchLayer.this.host.getVrDevice().addModel(menuButton);
            }
        }
        getButtons().values().foreach(new AttachButtons());
    }

    @Override
    public void onResume() {
        final class SetLibraryActive extends h6.l_2 implements Serializable {
            @Override
            public final Object apply_2(Object A1) {
                applyEntry((Tuple2) A1);
                return BoxedUnit.UNIT;
            }

            public final void applyEntry(Tuple2<scala.Enumeration.Value, MenuButton> entry) {
                scala.Enumeration.Value mode = entry._1();
                scala.Enumeration.Value Library = ModeSwitchLayer.this.getModeRegistry().Library();
                // Mirror of onPause with Library in place of Setting: on resume the library button
                // is disabled, the settings button enabled, and both activated.
                if (Library == null ? mode == null : Library.equals(mode)) {
                    entry._2().setEnabled(false);
                } else {
                    entry._2().setEnabled(true);
                }
                entry._2().activate();
                BoxedUnit unit = BoxedUnit.UNIT;
            }
        }
        getButtons().foreach(new SetLibraryActive());
    }

    /**
     * Inner enumeration holding the two mode keys; Value("library") and Value("setting") are
     * created in declaration order when the registry is constructed.
     */
    public class ModeRegistry extends scala.Enumeration {
        private final scala.Enumeration.Value Library = Value("library");
        private final scala.Enumeration.Value Setting = Value("setting");

        public scala.Enumeration.Value Library() {
            return this.Library;
        }

        public scala.Enumeration.Value Setting() {
            return this.Setting;
        }
    }
}
