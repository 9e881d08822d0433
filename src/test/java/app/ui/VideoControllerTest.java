/*
 * Builds the VR screen layout, takes the first movie view from the default view controller as the
 * controls, and wires them to a fake player 10 minutes long. Each button is clicked and its effect
 * is read back from the player or the panorama layout. Play moves the state to 2 and then back to
 * 1, forward and rewind step by 30 seconds, the VR and eye-mode buttons change the layout's modes,
 * and close finishes the activity.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import app.license.PanoramaLayout;
import app.vr.view.DefaultViewController;
import java.time.Duration;
import jp.co.ixnerex.toaster.R;
import jp.dalrezo.sdk.player.FakePlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The on-screen controls (VideoController) on a player. */
@RunWith(RobolectricTestRunner.class)
public class VideoControllerTest {
  @Test public void controlsActOnThePlayer() {
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    a.setContentView(R.layout.vr_activity);
    PanoramaLayout vr = new PanoramaLayout(a);
    DefaultViewController host = new DefaultViewController(a, vr);
    VideoController c = (VideoController) host.getMovieViews().head();
    FakePlayer p = new FakePlayer(600000);
    // Starts the fake player at 60000 ms so forward and rewind are checked from a known point.
    p.seekTo(60000);
    c.addListener(p);
    c.play();
    View root = a.findViewById(R.id.controller_layout);
    // 600000 ms shows as 10:00.
    assertEquals("10:00", ((TextView) root.findViewById(R.id.duration_text)).getText().toString());

    root.findViewById(R.id.play_button).performClick();
    assertEquals(2, p.getState());
    root.findViewById(R.id.play_button).performClick();
    assertEquals(1, p.getState());
    root.findViewById(R.id.forward_button).performClick();
    // 60000 + 30000 = 90000 after forward.
    assertEquals(90000, p.getPosition());
    c.setLastUpdate(0);
    root.findViewById(R.id.rewind_button).performClick();
    // 90000 - 30000 brings it back to 60000.
    assertEquals(60000, p.getPosition());

    p.seekTo(125000);
    c.seekTo(125000);
    // 125000 ms is 2 min 5 s, shown as 02:05, and the seek bar's progress is in milliseconds as
    // well.
    assertEquals("02:05", ((TextView) root.findViewById(R.id.current_time_text)).getText().toString());
    assertEquals(125000, ((SeekBar) root.findViewById(R.id.seek_bar)).getProgress());

    // The mode is read first, so the check holds whichever way the toggle starts.
    boolean vrBefore = vr.isVrMode();
    root.findViewById(R.id.vr_button).performClick();
    assertNotEquals(vrBefore, vr.isVrMode());
    int eye = vr.getEyeMode();
    root.findViewById(R.id.eye_mode_button).performClick();
    assertNotEquals(eye, vr.getEyeMode());

    // pause() pauses a playing player and hides the controls
    c.pause();
    assertEquals(2, p.getState());
    // Hiding is posted to the main looper, so it shows only after idling.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.INVISIBLE, root.getVisibility());

    root.findViewById(R.id.close_button).performClick();
    assertTrue(a.isFinishing());
  }
}
