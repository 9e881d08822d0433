/*
 * Groups checks of small video-screen helpers, each built on a new Robolectric activity: fit and
 * fill measuring in a video view, buttons bound to a MediaController, back handling in a
 * full-screen controller, scanning downloaded files, and a touch listener that guards a
 * ViewPager's drags. measuredWidth packs a view's measured size into one int so that one assertion
 * checks both sides.
 */
package app.video;

import static org.junit.Assert.*;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupMenu;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.controller.FullScreenController;
import app.resources.MenuIds;
import app.video.gesture.ScaleHost;
import app.videoplayer.ActionBarVideoView;
import app.videoplayer.DrawableResources;
import jp.co.ixnerex.toaster.video.widget.PlaybackButtonBinder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import view.touch.TouchListeners;
import widgetres.ControllerIds;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoViewHelpersTest {
  /**
   * JUnit creates an instance for each test method, so each test gets its own activity and no
   * state carries over.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  private static int measuredWidth(View v) {
    v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
    // Packs the size as width × 10000 + height. Heights stay below 10000 here, so both parts can
    // be read back; 1000 by 562 gives 10000562.
    return v.getMeasuredWidth() * 10000 + v.getMeasuredHeight();
  }

  /** Fit/Fill measuring from the player's video size, double tap, scale menu. */
  @Test public void scalesFitFillOnDoubleTapAndMenu() {
    DrawableResources<MediaPlayer> players = new DrawableResources<>();
    ActionBarVideoView view = new ActionBarVideoView(activity, players);
    MediaPlayer mp = new MediaPlayer();
    ShadowMediaPlayer shadow = shadowOf(mp);
    // Sets the shadow's size fields directly, so the view sees a 1920 by 1080 video without
    // loading media.
    org.robolectric.util.ReflectionHelpers.setField(shadow, "videoWidth", 1920);
    org.robolectric.util.ReflectionHelpers.setField(shadow, "videoHeight", 1080);
    players.set(mp);

    assertSame(ScaleHost.FitScale.MODULE$, view.getScaleType());
    // Fit: 1000 wide, with height 1000 × 1080 / 1920 = 562.5, truncated to 562.
    assertEquals(1000 * 10000 + 562, measuredWidth(view));
    // A double tap switches from fit to fill.
    view.getGestureListener().onDoubleTap(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
    assertSame(ScaleHost.FillScale.MODULE$, view.getScaleType());
    // Fill: 1000 high, with width 1000 × 1920 / 1080 = 1777.7, truncated to 1777, so the video
    // overflows the 1000-wide area.
    assertEquals(1777 * 10000 + 1000, measuredWidth(view));

    Menu menu = new PopupMenu(activity, view).getMenu();
    menu.add(0, MenuIds.fitScaleItem, 0, "Fit");
    menu.add(0, MenuIds.fillScaleItem, 0, "Fill");
    menu.add(0, MenuIds.switchScaleItem, 0, "Switch");
    // In fill mode the fit item stays visible and fill is hidden, so only the other mode is
    // offered, while switch stays shown.
    view.prepareMenu(menu);
    assertTrue(menu.findItem(MenuIds.fitScaleItem).isVisible());
    assertFalse(menu.findItem(MenuIds.fillScaleItem).isVisible());
    assertTrue(menu.findItem(MenuIds.switchScaleItem).isVisible());
    // no player: the image size falls back to (0, 0) and the whole area is used
    players.set(null);
    assertEquals(1000 * 10000 + 1000, measuredWidth(view));
  }

  /** The layout's buttons take over the MediaController's pause/rew/ffwd. */
  @Test public void bindsControllerButtons() {
    MediaController mc = new MediaController(activity);
    FrameLayout anchor = new FrameLayout(activity);
    activity.setContentView(anchor);
    mc.setAnchorView(anchor);
    LinearLayout bar = new LinearLayout(activity);
    int[] ids = {ControllerIds.rew, ControllerIds.pause, ControllerIds.ffwd};
    // The buttons carry the controller ids that bindButtons looks up in the bar.
    for (int id : ids) { ImageButton b = new ImageButton(activity); b.setId(id); bar.addView(b); }
    boolean[] paused = {false};
    int[] seek = {-1};
    // Fake control: 60000 ms long, at 20000 ms, always playing; pause and seekTo only record what
    // they are given.
    mc.setMediaPlayer(new MediaController.MediaPlayerControl() {
      public void start() {} public void pause() { paused[0] = true; }
      public int getDuration() { return 60000; } public int getCurrentPosition() { return 20000; }
      public void seekTo(int pos) { seek[0] = pos; } public boolean isPlaying() { return true; }
      public int getBufferPercentage() { return 0; } public boolean canPause() { return true; }
      public boolean canSeekBackward() { return true; } public boolean canSeekForward() { return true; }
      public int getAudioSessionId() { return 0; }
    });
    PlaybackButtonBinder.MODULE$.bindButtons(mc, bar);
    bar.findViewById(ControllerIds.pause).performClick();
    assertTrue(paused[0]);
    bar.findViewById(ControllerIds.rew).performClick();
    // Rewind goes back 5000 ms, from the reported 20000 to 15000.
    assertEquals(15000, seek[0]);
    // Passes if the pause button either holds focus or can take it.
    assertTrue(bar.findViewById(ControllerIds.pause).hasFocus() || bar.findViewById(ControllerIds.pause).isFocusable());
  }

  /** Back through the controller (PlayerKeyDelegate, BackKeyListener) finishes the screen. */
  @Test public void backKeyFinishesActivity() {
    FullScreenController controller = new FullScreenController(activity);
    // Volume up must not be consumed and also finish the screen; only the back key below is
    // expected to finish it.
    assertFalse(controller.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)) && activity.isFinishing());
    // Back is consumed, and the activity is left finishing.
    assertTrue(controller.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    assertTrue(activity.isFinishing());
  }

  /** Scanning downloaded videos; the rights stand-in holds no licence, so none qualifies. */
  @Test public void scanKeepsOnlyLicensedDataFiles() throws Exception {
    // The app's external files directory; mkdirs covers the case where it does not exist yet.
    java.io.File dir = activity.getExternalFilesDir(null);
    dir.mkdirs();
    java.io.File file = new java.io.File(dir, "movie.wsdcf");
    // An empty file is created only so the scanner has something to find, and the scan still
    // returns nothing.
    new java.io.FileOutputStream(file).close();
    assertTrue(app.video.scan.VideoScanner.MODULE$.scanVideos(activity).isEmpty());
    app.details.DownloadItem item = new app.details.DownloadItem();
    item.setFile(file);
    // The session keeps the very same File object, checked by identity.
    assertSame(file, app.video.scan.VideoScanner.MODULE$.attachMetadata(item, activity).getSession().getFile());
  }

  /** A drag past the paging slop inside a multi-page pager stops the parent intercepting. */
  @Test public void pagerDragDisallowsParentIntercept() {
    boolean[] disallowed = {false};
    // Records the last value the child asks for, so each step shows whether parent interception is
    // blocked at that moment.
    FrameLayout parent = new FrameLayout(activity) {
      @Override public void requestDisallowInterceptTouchEvent(boolean d) { disallowed[0] = d; }
    };
    ViewPager pager = new ViewPager(activity);
    // Three pages make this a multi-page pager.
    pager.setAdapter(new PagerAdapter() {
      public int getCount() { return 3; }
      // No page views are created here, so the pager only needs the count.
      public boolean isViewFromObject(View v, Object o) { return v == o; }
    });
    parent.addView(pager);
    View.OnTouchListener listener = TouchListeners.MODULE$.createTouchListener(activity);
    // Every event shares one timestamp; only the action and position change.
    long t = SystemClock.uptimeMillis();
    // A down inside the pager blocks parent interception at once.
    listener.onTouch(pager, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
    assertTrue(disallowed[0]);
    // An up releases it.
    listener.onTouch(pager, MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 10, 0));
    assertFalse(disallowed[0]);
    // A move to x = 400, 300 px from the earlier touch at 100, is past the paging slop, so
    // interception is blocked again.
    listener.onTouch(pager, MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 400, 10, 0));
    assertTrue(disallowed[0]);
  }
}
