/*
 * Drives the VR screen under Robolectric with its view-mode string swapped through a resource
 * wrapper, then reads the activity's private viewController field by reflection to check which
 * controller class each mode selects. The second test walks the mode switcher. After each gaze it
 * checks the current mode, the help panel and which switcher buttons are ready, and the movie
 * presenter's page and items follow the mode. The helpers reach private fields by name through
 * reflection, so renaming any of them breaks these tests at run time, not at compile time.
 */
package app.vr.view;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import java.lang.reflect.Field;

import app.license.MenuButton;
import app.logging.StringIds;
import app.menu.ModeSwitchLayer;
import app.menu.MoviePresenter;
import app.menu.SceneLayer;
import jp.co.ixnerex.toaster.vr.VrActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The factory picks the controller by the view-mode string; the VR controller switches its modes and layers. */
@RunWith(RobolectricTestRunner.class)
public class ViewControllersTest {

    /** The VR screen with the view-mode string replaced. */
    public static class ModeActivity extends VrActivity {
        /**
         * Static so controllerFor can set it before Robolectric constructs the activity; every
         * instance shares it, so each call changes the value for all later builds.
         */
        static String mode;
        /**
         * Built on the first getResources call and cached, so later calls return the same wrapper.
         */
        private Resources wrapped;

        @Override
        public Resources getResources() {
            // Fetched before the null check so the anonymous class can capture it as the fallback
            // for every other string id.
            final Resources base = super.getResources();
            if (wrapped == null) {
                // The wrapper overrides only getString(int); the format-argument overloads of
                // getString are not redirected.
                wrapped = new Resources(getClassLoader()) {
                    @Override
                    public String getString(int id) {
                        // Only the view-mode string id is answered with the static mode; every
                        // other id goes to the base resources.
                        return id == StringIds.stringResource ? mode : base.getString(id);
                    }
                };
                // Gives the wrapper the base resources' implementation, so lookups other than the
                // overridden getString still resolve.
                wrapped.setImpl(base.getImpl());
            }
            return wrapped;
        }
    }

    /**
     * The mode is set first because the activity reads its resources during setup. The cast
     * assumes the field holds a DefaultViewController or a subclass of it.
     */
    private static DefaultViewController controllerFor(String mode, Intent intent) throws Exception {
        ModeActivity.mode = mode;
        VrActivity activity = Robolectric.buildActivity(ModeActivity.class, intent).setup().get();
        Field f = VrActivity.class.getDeclaredField("viewController");
        f.setAccessible(true);
        return (DefaultViewController) f.get(activity);
    }

    /**
     * Searches the controller's observer layers in order and returns the first one that is an
     * instance of type, so a subclass also matches. If none matches, the test fails with the class
     * as the message.
     */
    private static <T> T layer(DefaultViewController c, Class<T> type) {
        scala.collection.Iterator<SceneLayer> it = c.getObservers().iterator();
        while (it.hasNext()) {
            SceneLayer l = it.next();
            if (type.isInstance(l)) return type.cast(l);
        }
        throw new AssertionError(type);
    }

    /**
     * getDeclaredField sees only fields declared on exactly this class, so type must be the class
     * that declares name, not a subclass of it.
     */
    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @SuppressWarnings("unchecked")
    private static MenuButton button(ModeSwitchLayer layer, scala.Enumeration.Value key) throws Exception {
        // buttons is a Scala map keyed by the mode registry's enumeration values; apply throws for
        // a key that has no button.
        return ((scala.collection.Map<scala.Enumeration.Value, MenuButton>) field(ModeSwitchLayer.class, layer, "buttons")).apply(key);
    }

    private static boolean buttonReady(ModeSwitchLayer layer, scala.Enumeration.Value key) throws Exception {
        return button(layer, key).isReady();
    }

    /** Completes the gaze dwell on a button: its focus listener fires. */
    private static void gaze(MenuButton button) throws Exception {
        // The button's controller field holds a FocusSource$FocusRing, and its focusListener is
        // called directly with the button.
        Object ring = field(MenuButton.class, button, "controller");
        ((app.license.FocusClickListener) field(Class.forName("app.license.FocusSource$FocusRing"), ring, "focusListener")).onFocusClick(button);
    }

    /** Whether the controller's help panel is drawn. */
    private static boolean helpShown(DefaultViewController c) throws Exception {
        // getPanels() is a Scala Option, so get throws when the controller has no panels. The help
        // layer's help node reports whether it is active.
        return ((app.license.SceneNode) field(app.menu.HelpLayer.class, c.getPanels().get(), "help")).isActive();
    }

    @Test
    public void factoryPicksTheControllerByViewMode() throws Exception {
        // The check uses exact class equality, so a subclass of the expected controller would fail
        // it.
        assertEquals(VrViewController2.class, controllerFor("vr", new Intent()).getClass());
        assertEquals(VrViewController.class, controllerFor("hmd", new Intent()).getClass());
        assertEquals(DefaultViewController.class, controllerFor("normal", new Intent()).getClass());
    }

    @Test
    public void vrControllerSwitchesLibrarySettingAndMovieModes() throws Exception {
        // Eight file URIs, m0 to m7. The intent's data is the last one, m7.
        String[] movies = new String[8];
        for (int i = 0; i < movies.length; i++) movies[i] = "file:///sdcard/m" + i + ".mp4";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(movies[7])).putExtra(MoviePresenter.EXTRA_MOVIES, movies);
        DefaultViewController c = controllerFor("vr", new Intent());
        DefaultViewController.PlaybackModes modes = c.getModes();
        ModeSwitchLayer switcher = layer(c, ModeSwitchLayer.class);
        MoviePresenter presenter = layer(c, MoviePresenter.class);
        // The intent points at m7, and the test expects page 1, so m7 does not fall on the first
        // page.
        presenter.applyIntentPage(intent);
        assertEquals(1, presenter.getPage());

        // Once Library is current, its own button is no longer ready while the Setting button
        // stays ready. Presenter item 0 is shown and item 2 is not.
        gaze(button(switcher, switcher.getModeRegistry().Library()));
        assertEquals(modes.Library(), c.getCurrentMode());
        assertFalse(helpShown(c));
        assertFalse(buttonReady(switcher, switcher.getModeRegistry().Library()));
        assertTrue(buttonReady(switcher, switcher.getModeRegistry().Setting()));
        assertTrue(presenter.getItems().get(0).isActive());
        assertFalse(presenter.getItems().get(2).isActive());

        // In Setting mode the Setting button is not ready and presenter item 0 is hidden.
        gaze(button(switcher, switcher.getModeRegistry().Setting()));
        assertEquals(modes.Setting(), c.getCurrentMode());
        assertFalse(buttonReady(switcher, switcher.getModeRegistry().Setting()));
        assertFalse(presenter.getItems().get(0).isActive());

        // changeToLibrary switches modes without a gaze. Turning back one page reaches page 0,
        // where open(2) enters Movie mode, shows help and replaces the activity's intent data with
        // m2.
        c.changeToLibrary();
        presenter.turnPage(-1);
        assertEquals(0, presenter.getPage());
        presenter.open(2);
        assertEquals(modes.Movie(), c.getCurrentMode());
        assertTrue(helpShown(c));
        assertEquals(Uri.parse(movies[2]), c.getActivity().getIntent().getData());

        // bottomGroup is the menu screen's private Scala sequence of buttons. Index 2 leaves
        // Library ready and Setting not ready, and index 1 finishes the activity.
        scala.collection.Seq<?> menu = (scala.collection.Seq<?>) field(app.menu.MenuScreen.class, layer(c, app.menu.MenuScreen.class), "bottomGroup");
        gaze((MenuButton) menu.apply(2));
        assertTrue(buttonReady(switcher, switcher.getModeRegistry().Library()));
        assertFalse(buttonReady(switcher, switcher.getModeRegistry().Setting()));
        gaze((MenuButton) menu.apply(1));
        assertTrue(c.getActivity().isFinishing());
    }
}
