package jp.co.ixnerex.toaster.vr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import app.license.PanoRenderer;
import app.license.PanoramaLayout;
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
        PlaybackSession.release();
    }

    private static Uri localMovie(String name) throws Exception {
        File movie = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(movie)) {
            out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(movie).toString()),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        return Uri.fromFile(movie);
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void plainVideoOpensAndPlaysOnTheSphere() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, localMovie("movie.mp4"));
        VrActivity activity = Robolectric.buildActivity(VrActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout container = activity.findViewById(app.R.id.playerContainer);
        PanoramaLayout layout = (PanoramaLayout) container.getChildAt(0);
        PanoRenderer renderer = (PanoRenderer) field(field(layout, "panorama"), "renderer");
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1280, 720);
        renderer.onDrawFrame(null);
        shadowOf(Looper.getMainLooper()).idle();

        MediaPlayer2 player = PlaybackSession.getPlayer(null);
        assertNotNull(player);
        assertEquals(1, player.getState());
        assertEquals(60000, player.getDuration());
        assertFalse(activity.isFinishing());

        // The saved state carries the rights session's content.
        android.os.Bundle saved = new android.os.Bundle();
        activity.onSaveInstanceState(saved);
        assertEquals(localMovie("movie.mp4"), saved.getParcelable("sessions.DefaultSession.uri"));
    }

    @Test
    public void drmContainerIsRefusedAndNothingPlays() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, localMovie("movie.wsdcf"));
        VrActivity activity = Robolectric.buildActivity(VrActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout container = activity.findViewById(app.R.id.playerContainer);
        assertFalse(container.getChildAt(0) instanceof PanoramaLayout);
        assertNull(PlaybackSession.getPlayer(null));
    }
}
