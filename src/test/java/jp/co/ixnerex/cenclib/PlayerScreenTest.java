/*
 * Builds the player screen with Robolectric around files the test writes. Each file is registered
 * with ShadowMediaPlayer so the shadowed player reports a 60000 ms duration for it. The cases
 * cover a file URI played and controlled through its buttons, a library row played from its stored
 * path and resume position, and a .wsdcf file that the screen does not play. start idles the main
 * looper after setup so that work posted during setup runs before the asserts.
 */
package jp.co.ixnerex.cenclib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import jp.co.ixnerex.toaster.misc.SettingsActivity;
import common.DatabaseHelper;
import jp.co.ixnerex.cencplayerlib.offline.core.LibrarySettings;
import jp.co.ixnerex.cencplayerlib.offline.core.OfflineUtils;
import jp.co.ixnerex.toaster.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The player screen (ExtendPlayerActivity on PlayerActivity). */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {
  private final android.app.Application app = RuntimeEnvironment.getApplication();

  /** A small clip the test makes; the shadowed MediaPlayer is told it lasts a minute. */
  private File clip(File dir, String name) throws Exception {
    // Needed because the library location folder may not exist yet; the result is ignored when it
    // already does.
    dir.mkdirs();
    File f = new File(dir, name);
    try (FileOutputStream o = new FileOutputStream(f)) {
      // Header bytes followed by 2048 zero bytes make up the file content. The duration comes from
      // addMediaInfo, not from these bytes.
      o.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
      o.write(new byte[2048]);
    }
    // Media info is keyed by the file-path data source, so the 60000 ms duration applies only if
    // the player opens exactly this path.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
    return f;
  }

  private ExtendPlayerActivity start(Intent in) {
    ExtendPlayerActivity a = Robolectric.buildActivity(ExtendPlayerActivity.class, in).setup().get();
    // Idling runs what the activity posted during setup before the test inspects the player.
    shadowOf(Looper.getMainLooper()).idle();
    return a;
  }

  @Test public void playsFileAndControlsActOnIt() throws Exception {
    File f = clip(app.getFilesDir(), "clip.mp4");
    ExtendPlayerActivity a = start(new Intent(app, ExtendPlayerActivity.class).setData(Uri.fromFile(f)));
    assertTrue(a.getPlayer().isPlaying());
    assertEquals(60000, a.getPlayer().getDuration());
    a.findViewById(R.id.controller_pause).performClick();
    assertFalse(a.getPlayer().isPlaying());
    a.findViewById(R.id.controller_pause).performClick();
    assertTrue(a.getPlayer().isPlaying());
    a.findViewById(R.id.controller_ffwd).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Only a lower bound of 15000 ms is asserted after fast-forward, not an exact position.
    assertTrue(a.getPlayer().getPosition() >= 15000);

    a.findViewById(R.id.settings_button).performClick();
    // Settings is opened for a result, so the intent is read from the started-for-result queue.
    Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
    assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
    a.findViewById(R.id.back_button).performClick();
    assertTrue(a.isFinishing());
  }

  @Test public void libraryItemPlaysAndSavesPositionOnReady() throws Exception {
    // The clip goes into location 0's folder, and the row stores only its file name as path.
    File f = clip(new File(LibrarySettings.getLocationPath(app, 0)), "item.mp4");
    ContentValues v = new ContentValues();
    v.put("title", "Item");
    v.put("path", "item.mp4");
    // Status 3, the value the test gives a playable library row.
    v.put("status", 3);
    long id = DatabaseHelper.getInstance(app).getDatabase().insert("library", null, v);
    // The key embeds the inserted row id, so it can only be written after the insert.
    OfflineUtils.prefs(app).edit().putLong("offline_position_" + id, 20000).commit();

    // The item id extra is an int, so the long row id is narrowed.
    ExtendPlayerActivity a = start(new Intent(app, ExtendPlayerActivity.class)
        .putExtra("extra_item_id", (int) id).putExtra("extra_is_library_fragment", true));
    assertTrue(a.getPlayer().isPlaying());
    assertEquals(f.getPath(), a.getPlayer().getUri().getPath());
    assertEquals(20000, a.getPlayer().getPosition());
    // Once ready, the screen stores the 60000 ms duration under offline_duration_ plus the row id.
    assertEquals(60000, OfflineUtils.prefs(app).getLong("offline_duration_" + id, 0));
  }

  @Test public void wsdcfGoesThroughRightsCheckAndIsNotPlayed() throws Exception {
    File f = clip(app.getFilesDir(), "movie.wsdcf");
    ExtendPlayerActivity a = start(new Intent(app, ExtendPlayerActivity.class).setData(Uri.fromFile(f)));
    // The .wsdcf suffix routes the file to the rights check instead of the player, so the player
    // never gets a URI.
    assertNull(a.getPlayer().getUri());
    assertFalse(a.getPlayer().isPlaying());
    // The rights check's error is shown to the user.
    assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
  }
}
