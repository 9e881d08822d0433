/*
 * Tests VrActivity against a small local file whose duration is registered with ShadowMediaPlayer.
 * Helpers read the private renderer out of the panorama layout by reflection and drive its GL
 * callbacks by hand, since no real surface exists. openWithPanel waits for the player start-up
 * threads by scanning thread stacks, and gazeAt turns a scene point into yaw and pitch and holds
 * the gaze there. PlaybackSession is static, so it is released before each test.
 */
package jp.co.ixnerex.toaster.vr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import app.license.PanoRenderer;
import app.license.PanoramaLayout;
import app.license.PlayerScene;
import app.license.SceneNode;
import app.videoplayer.IntentParser;
import jp.dalrezo.sdk.player.MediaPlayer2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import playback.PlaybackSession;

/** The VR movie screen opens a plain local video through the rights session and plays it on the sphere. */
@RunWith(RobolectricTestRunner.class)
public class VrActivityTest {

    @Before
    public void clearPlayers() {
        // The session is static, so a player left over from an earlier test would otherwise be
        // returned by getPlayer.
        PlaybackSession.release();
    }

    private static Uri localMovie(String name) throws Exception {
        // The file is written into the app's files directory so a file Uri can point at it; only a
        // few fixed bytes are written.
        File movie = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(movie)) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        // ShadowMediaPlayer needs media info registered for the data source; this gives a 60000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(movie).toString()),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        return Uri.fromFile(movie);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not its superclasses, so the
        // field must be declared there.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static PanoRenderer renderer(VrActivity activity) throws Exception {
        FrameLayout container = activity.findViewById(app.R.id.playerContainer);
        PanoramaLayout layout = (PanoramaLayout) container.getChildAt(0);
        // The renderer is two private fields deep: the layout's panorama, then that object's
        // renderer.
        return (PanoRenderer) field(field(layout, "panorama"), "renderer");
    }

    /** The renderer draws a first frame, which starts the player. */
    private static PanoRenderer drawFirstFrame(VrActivity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        PanoRenderer renderer = renderer(activity);
        // The GL callbacks are called directly with null arguments and a 1280x720 viewport, as no
        // real GL surface exists in the test.
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1280, 720);
        renderer.onDrawFrame(null);
        shadowOf(Looper.getMainLooper()).idle();
        return renderer;
    }

    /** Opens a plain movie and waits out the player's start (1 s), which shows the VR panel. */
    private static VrActivity openWithPanel() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, localMovie("movie.mp4"));
        VrActivity activity = Robolectric.buildActivity(VrActivity.class, intent).setup().get();
        drawFirstFrame(activity);
        // Polls up to 50 times at 10 ms, about half a second, for a start-up thread to appear;
        // once one is seen it has already been joined.
        for (int i = 0; i < 50 && !joinStartThread(); i++) Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits for the players' start-up threads, found by their frames; false while none is seen. */
    private static boolean joinStartThread() throws InterruptedException {
        boolean seen = false;
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet())
            for (StackTraceElement frame : t.getValue())
                if (frame.getClassName().startsWith(app.vr.view.DefaultViewController.class.getName())) {
                    // Each matching thread is joined for up to 10 s; break only leaves the frame
                    // loop, so every matching thread gets joined.
                    t.getKey().join(10000);
                    seen = true;
                    break;
                }
        return seen;
    }

    /** Rests the gaze for 2.1 s on the point (x, y, z) of the scene (the panel faces yaw 0). */
    private static void gazeAt(VrActivity activity, float x, float y, float z) throws Exception {
        PanoRenderer renderer = renderer(activity);
        // Yaw is the angle of the point around the vertical axis from straight ahead (-z); for
        // (-2500, -250, -6000) it is atan2(2500, 6000), about 22.6 degrees.
        renderer.setYaw((float) Math.toDegrees(Math.atan2(-x, -z)));
        // Pitch is the elevation above the horizontal plane; for the same point hypot(2500, 6000)
        // is 6500 and atan2(-250, 6500) is about -2.2 degrees.
        renderer.setPitch((float) Math.toDegrees(Math.atan2(y, Math.hypot(x, z))));
        renderer.onDrawFrame(null);
        // One frame is drawn before the wait and one after, so the renderer sees the gaze both
        // when it starts and after 2.1 s have passed.
        Thread.sleep(2100);
        renderer.onDrawFrame(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void plainVideoOpensAndPlaysOnTheSphere() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, localMovie("movie.mp4"));
        VrActivity activity = Robolectric.buildActivity(VrActivity.class, intent).setup().get();
        drawFirstFrame(activity);

        MediaPlayer2 player = PlaybackSession.getPlayer(null);
        assertNotNull(player);
        assertEquals(1, player.getState());
        assertEquals(60000, player.getDuration());
        assertFalse(activity.isFinishing());

        // The saved state carries the rights session's content.
        android.os.Bundle saved = new android.os.Bundle();
        activity.onSaveInstanceState(saved);
        // localMovie rewrites the same file and returns an equal Uri, so it serves as the expected
        // value.
        assertEquals(localMovie("movie.mp4"), saved.getParcelable("sessions.DefaultSession.uri"));
    }

    @Test
    public void gazeAtTheCentreOfVolumeUpRaisesTheVolume() throws Exception {
        VrActivity activity = openWithPanel();
        gazeAt(activity, -2500f, -250f, -6000f); // Volume Up, at volume 0
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void hiddenPanelButtonDoesNotAct() throws Exception {
        VrActivity activity = openWithPanel();
        // idleFor moves the looper clock forward 10 s, which runs the delayed tasks that hide the
        // panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the panel hides itself
        gazeAt(activity, -750f, 1000f, -6000f); // where Close was
        assertFalse(activity.isFinishing());
    }

    @Test
    public void topBottomIntentGivesTheSceneItsType() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, localMovie("movie.mp4"))
                .putExtra(IntentParser.EXTRA_STEREO_MODE, "top_bottom");
        VrActivity activity = Robolectric.buildActivity(VrActivity.class, intent).setup().get();
        PlayerScene scene = null;
        for (SceneNode node : drawFirstFrame(activity).getObjects()) {
            if (node instanceof PlayerScene) scene = (PlayerScene) node;
        }
        // If no PlayerScene is among the renderer's objects, scene stays null and this line fails
        // with a NullPointerException.
        assertEquals(2, scene.getType());
    }

    @Test
    public void drmContainerIsRefusedAndNothingPlays() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, localMovie("movie.wsdcf"));
        VrActivity activity = Robolectric.buildActivity(VrActivity.class, intent).setup().get();
        // No frame is drawn here; idling only runs what the activity posted while opening.
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout container = activity.findViewById(app.R.id.playerContainer);
        // The check passes when the container's first child is missing or is not a PanoramaLayout.
        assertFalse(container.getChildAt(0) instanceof PanoramaLayout);
        assertNull(PlaybackSession.getPlayer(null));
    }
}
