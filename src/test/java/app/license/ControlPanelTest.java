/*
 * Checks the in-headset control panel of VrActivity. The test finds the VrController among the
 * view controller's movie views and attaches a RecordingPlayer. It then fires each button's gaze
 * click directly and checks the player's state, position and calls. A seek within 500 ms of the
 * last one is dropped until the panel's last-update time is reset.
 */
package app.license;

import static org.junit.Assert.*;

import android.content.Intent;

import java.lang.reflect.Field;

import app.ui.PlayerController;
import app.ui.VrController;
import app.vr.view.DefaultViewController;
import jp.co.ixnerex.toaster.vr.VrActivity;
import jp.dalrezo.sdk.player.RecordingPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The in-headset control panel: a gaze click on its buttons acts on the playing movie. */
@RunWith(RobolectricTestRunner.class)
public class ControlPanelTest {

    /**
     * Reads a private field through reflection from the class that declares it, which may be a
     * superclass of the owner.
     */
    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Completes the gaze dwell on the button: its focus listener fires. */
    private static void gazeClick(MenuButton button) throws Exception {
        // Calls the focus ring's listener directly, which completes the dwell without waiting for
        // gaze time.
        FocusSource.FocusRing ring = (FocusSource.FocusRing) field(MenuButton.class, button, "controller");
        ring.focusListener.onFocusClick(button);
    }

    private static MenuButton button(VrController panel, scala.Enumeration.Value id) {
        // Looks up the model by control id and returns its button.
        return panel.getModels().apply(id).getMovie();
    }

    @Test
    public void gazeButtonsPauseResumeSeekAndClose() throws Exception {
        VrActivity activity = Robolectric.buildActivity(VrActivity.class, new Intent()).setup().get();
        DefaultViewController controller = (DefaultViewController) field(VrActivity.class, activity, "viewController");
        VrController panel = null;
        // Walks every movie view and keeps the last VrController found; assertNotNull then checks
        // one exists.
        scala.collection.Iterator<PlayerController> views = controller.getMovieViews().iterator();
        while (views.hasNext()) {
            PlayerController view = views.next();
            if (view instanceof VrController) panel = (VrController) view;
        }
        assertNotNull(panel);
        assertEquals(11, panel.getModels().size());

        RecordingPlayer player = new RecordingPlayer();
        panel.addListener(player);
        VrController.ControlIds ids = VrController.ControlIds.MODULE$;

        gazeClick(button(panel, ids.Stop()));
        // Stop puts the player in state 2 and shows Play; Play returns it to state 1 and hides
        // itself again.
        assertEquals(2, player.getState());
        assertTrue(button(panel, ids.Play()).isVisible());
        gazeClick(button(panel, ids.Play()));
        assertEquals(1, player.getState());
        assertFalse(button(panel, ids.Play()).isVisible());
        gazeClick(button(panel, ids.After30()));
        // Worked seek: the +30 s button leaves the player at 70000 ms.
        assertEquals(70000, player.at);
        gazeClick(button(panel, ids.Before60()));
        assertEquals("a second seek within 500 ms is dropped", 70000, player.at);
        // Resetting the last-update time clears the 500 ms throttle, so the next seek counts:
        // 70000 − 60000 gives 10000.
        panel.setLastUpdate(0);
        gazeClick(button(panel, ids.Before60()));
        assertEquals(10000, player.at);
        gazeClick(button(panel, ids.Close()));
        // Close stops the player and finishes the activity.
        assertTrue(player.calls.toString().contains("stop;"));
        assertTrue(activity.isFinishing());
    }
}
