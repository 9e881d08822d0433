/*
 * Exercises the panorama renderer without a GL context, and the player's start-up error path. A
 * menu button placed straight ahead at z = -1000 is hit by the camera gaze at yaw 0 and missed
 * after a 45-degree turn. Drawing then passes null for the GL object. The second test builds a
 * player from a ModelSpec and collects each error code its listener receives.
 */
package app.license;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import jp.dalrezo.sdk.player.PceMoviePlayer;
import jp.dalrezo.sdk.player.PlayerListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import playback.ModelSpec;

/** The panorama engine (scene, camera, gaze) and the PCE player over the refusing engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PanoramaEngineTest {

    @Test
    public void cameraGazeHitsTheButtonInViewAndTheSceneIsDrawnWithoutGl() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PanoramaLayout layout = new PanoramaLayout(activity);
        PanoRenderer renderer = new PanoRenderer(activity);
        MenuButton button = new MenuButton(activity, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888),
                new float[] {0f, 0f, -1000f}, 400f, 400f);
        renderer.addObject(button);
        // An 800 by 400 surface gives the aspect of 800 / 400 = 2 checked below.
        renderer.onSurfaceChanged(null, 800, 400);

        renderer.updateCamera();
        // At yaw 0 the gaze runs down -z, straight at the button.
        assertTrue(button.handleFrame(renderer.getCamera()));
        renderer.setYaw(45f);
        renderer.updateCamera();
        assertFalse(button.handleFrame(renderer.getCamera()));

        // A null GL object shows drawing does not need one, and drawing leaves the object list at
        // its single button.
        renderer.onDrawFrame(null);
        assertEquals(1, renderer.getObjects().size());
        assertEquals(2f, renderer.aspect, 0f);
    }

    @Test
    public void pcePlayerReportsInitErrorFromTheEngine() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> errors = new ArrayList<>();
        ModelSpec spec = new ModelSpec();
        spec.url = "http://127.0.0.1/pano";
        spec.listener = new PlayerListener() {
            public void onError(int code, String reason) { errors.add(code); }
            public void onPosition(long position) { }
            public void onEnded() { }
            public void onPrepared(long duration) { }
        };
        new PceMoviePlayer(activity, spec);
        // Nothing is called after the constructor, so the single error, code 510, is reported
        // during construction.
        assertEquals(java.util.Collections.singletonList(510), errors);
    }
}
