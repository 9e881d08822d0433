/*
 * Exercises the offline engine end to end. Files served by a local HTTP server are downloaded
 * through the prepare service into a library storage folder, and the tests then check the library
 * and download list pages, the purge service and the cast player. setUp resets shared state and
 * runs the initialise service until DownloadState reports it initialised. status reads a row's
 * status from the library table by id. The tests wait for 3 after a finished download and 4 after
 * a failed one, and read -1 when the row is gone. Pages shown through show are collected so
 * tearDown can hide them. host holds the one activity that also carries the offline fragment.
 */
package jp.co.ixnerex.cencplayerlib.offline;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.file.Files;

import app.cast.CastShadows;
import app.dialog.AlertDialogFragment;
import app.dialog.DownloadFragment;
import app.dialog.LibraryFragment;
import common.BroadcastManager;
import common.DatabaseHelper;
import common.DownloadState;
import common.NetworkUtil;
import jp.co.ixnerex.cencplayerlib.offline.core.BroadcastRegistry;
import jp.co.ixnerex.cencplayerlib.offline.core.LibrarySettings;
import jp.co.ixnerex.cencplayerlib.offline.service.DeleteContentService;
import jp.co.ixnerex.cencplayerlib.offline.service.InitializeService;
import jp.co.ixnerex.cencplayerlib.offline.service.PrepareDownloadService;
import jp.co.ixnerex.toaster.castplayer.CastPlayerActivity;
import params.PlaybackInfo;

import static jp.co.ixnerex.cencplayerlib.offline.OfflineTestSupport.*;
import static org.junit.Assert.*;

/** The offline engine with the library page, the download page, the engine and the player. */
@RunWith(RobolectricTestRunner.class)
public class OfflineEngineTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        resetState();
        run(InitializeService.class, new Intent(context, InitializeService.class));
        await(() -> DownloadState.serviceInitialized);
    }

    /**
     * Holds every page passed to show, plus the library page of the selection test.
     */
    private final java.util.List<Fragment> shown = new java.util.ArrayList<>();

    @org.junit.After
    public void tearDown() {
        // The list pages stay registered for broadcasts until they are hidden.
        for (Fragment f : shown) f.setUserVisibleHint(false);
        // A host with the offline fragment would otherwise take the next case's error messages.
        if (host != null) host.pause().stop().destroy();
    }

    /**
     * Set only by the selection test and null otherwise, so tearDown checks it before shutting it
     * down.
     */
    private org.robolectric.android.controller.ActivityController<AppCompatActivity> host;

    /**
     * Each call builds a new activity and adds the fragment to its content view with commitNow, so
     * the page's views exist when it returns.
     */
    private <F extends Fragment> F show(F fragment) {
        shown.add(fragment);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private int status(int id) {
        Cursor c = DatabaseHelper.getInstance(context).getDatabase().rawQuery(
                "select status from library where _id=?", new String[]{String.valueOf(id)});
        // A missing row gives -1 instead of a status, so a deleted row can be asserted.
        int status = c.moveToFirst() ? c.getInt(0) : -1;
        c.close();
        return status;
    }

    @Test
    public void servedFileIsDownloadedIntoTheLibraryAndDeleted() throws Exception {
        // 300 000 bytes cycling through all 256 byte values, so the byte-by-byte compare catches
        // shifted or truncated content.
        byte[] body = new byte[300_000];
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        HttpServer server = serve(body);
        try {
            LibrarySettings.setSelectedLocation(context, 0);
            PlaybackInfo request = new PlaybackInfo(url(server, "/video.mp4"), "Harbour clip");
            run(PrepareDownloadService.class, new Intent(context, PrepareDownloadService.class).putExtra("app_params", request));
            // The await relies on this download being library row 1.
            await(() -> status(1) == 3);
        } finally {
            server.stop(0);
        }
        File dir = new File(LibrarySettings.getStorageDirectory(context, 0));
        // Exactly one subfolder is expected. Its name is not checked, only that it holds video.mp4
        // with the served bytes.
        File[] folders = dir.listFiles(File::isDirectory);
        assertEquals(1, folders.length);
        assertArrayEquals(body, Files.readAllBytes(new File(folders[0], "video.mp4").toPath()));

        LibraryFragment library = show(new LibraryFragment());
        // The list loads asynchronously, so the test waits for one row before building row 0's
        // view through the adapter.
        await(() -> library.getListView().getCount() == 1);
        View row = library.getListView().getAdapter().getView(0, null, library.getListView());
        assertEquals("Harbour clip", ((TextView) row.findViewById(R.id.titleView)).getText().toString());

        // A search with no match empties the list and shows the empty text.
        setSearch(library, "no such title");
        assertEquals(0, library.getListView().getCount());
        assertEquals(View.VISIBLE, library.getView().findViewById(android.R.id.empty).getVisibility());
        // Setting the query back to null brings the full list back.
        setSearch(library, null);
        assertEquals(1, library.getListView().getCount());

        // Deleting from the error dialog (110) removes row and folder.
        AlertDialogFragment answer = new AlertDialogFragment();
        // The dialog is never shown; onClickOk gets the callback id and selected index set here.
        answer.callbackId = 110;
        answer.selectedIndex = 1;
        library.onClickOk(answer);
        assertEquals(-1, status(1));
        assertFalse(folders[0].exists());
        assertEquals(0, library.getListView().getCount());
    }

    @Test
    public void selectionOutlivesARowThatLeavesTheLibrary() throws Exception {
        // Two finished rows, First and Second, each using its title as its path. The delete below
        // assumes Second is row 2.
        for (String title : new String[]{"First", "Second"})
            DatabaseHelper.getInstance(context).getDatabase().execSQL(
                    "insert into library (title, path, status, total_size, downloaded_size, create_date, history) values (?, ?, 3, 1000, 1000, ?, 1);",
                    new Object[]{title, title, "2026-01-01 10:00:00"});
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = host.get();
        // Unlike pages built by show, this library page sits in a host that also holds the offline
        // fragment.
        jp.co.ixnerex.cencplayerlib.offline.core.OfflineFragment.getInstance(activity.getSupportFragmentManager());
        activity.getSupportFragmentManager().executePendingTransactions();
        LibraryFragment library = new LibraryFragment();
        shown.add(library);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, library).commitNow();
        await(() -> library.getListView().getCount() == 2);
        // Position 1 is checked before its row is deleted, and the reload must still end with the
        // one remaining row.
        library.getListView().setItemChecked(1, true);
        DatabaseHelper.getInstance(context).getDatabase().execSQL("delete from library where _id=2");
        library.reloadItems();
        assertEquals(1, library.getListView().getCount());
    }

    private static void setSearch(LibraryFragment library, String query) throws Exception {
        java.lang.reflect.Field f = LibraryFragment.class.getDeclaredField("searchQuery");
        f.setAccessible(true);
        // searchQuery is static, so set takes null as the owner and the value holds for every
        // library page until reset. reloadItems then applies it.
        f.set(null, query);
        library.reloadItems();
    }

    @Test
    public void unreachableServerMarksTheDownloadFailed() throws Exception {
        HttpServer server = serve(new byte[0]);
        // The test expects this path to fail with 404: status 4 marks the row, and DownloadState's
        // error message keeps the code.
        String missing = url(server, "/gone.mp4");
        try {
            run(PrepareDownloadService.class, new Intent(context, PrepareDownloadService.class)
                    .putExtra("app_params", new PlaybackInfo(missing, "Gone")));
            await(() -> status(1) == 4);
        } finally {
            server.stop(0);
        }
        assertTrue(DownloadState.getErrorMessage().contains("404"));
    }

    @Test
    public void downloadPageShowsLiveProgressAndWifiMenu() throws Exception {
        // A running row (status 2) with 250 of 1000 bytes gives the 25.0% rate text.
        DatabaseHelper.getInstance(context).getDatabase().execSQL(
                "insert into library (title, path, status, total_size, downloaded_size, create_date, history) values (?, ?, 2, 1000, 250, ?, 1);",
                new Object[]{"Running", "folder", "2026-01-01 10:00:00"});
        DownloadFragment downloads = show(new DownloadFragment());
        await(() -> downloads.getListView().getCount() == 1);
        ListView list = downloads.getListView();
        // The row's views are found by tag through the list's child views.
        assertEquals("25.0%", ((TextView) list.findViewWithTag("tag_item_rate1")).getText().toString());

        // The service's progress message updates the row in place.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcastSync(
                new Intent(BroadcastManager.ACTION).putExtra("message_download_progress", 1)
                        .putExtra("param_download_progress_current", 500L).putExtra("param_download_progress_total", 1000L));
        // 500 of 1000 bytes from the progress message gives 50.0% and a progress value of 50.
        assertEquals("50.0%", ((TextView) list.findViewWithTag("tag_item_rate1")).getText().toString());
        assertEquals(50, ((ProgressBar) list.findViewWithTag("tag_item_progress1")).getProgress());

        // While a download runs, the menu offers the setting that is not in force.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcastSync(
                new Intent(BroadcastManager.ACTION).putExtra("message_download_count", 1));
        // The menu is built by hand with only the two item ids that onPrepareOptionsMenu shows or
        // hides.
        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(context);
        menu.add(0, R.id.menuWifiOnly, 0, "Wi-Fi only");
        menu.add(0, R.id.menuAllowMobile, 0, "Allow mobile data");
        downloads.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.menuWifiOnly).isVisible());
        assertFalse(menu.findItem(R.id.menuAllowMobile).isVisible());

        // Choosing Wi-Fi only turns mobile data off, after which the menu offers the other item;
        // choosing that turns mobile data back on.
        downloads.onOptionsItemSelected(new RoboMenuItem(R.id.menuWifiOnly));
        assertFalse(NetworkUtil.isMobileDataAllowed(context));
        downloads.onPrepareOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.menuWifiOnly).isVisible());
        assertTrue(menu.findItem(R.id.menuAllowMobile).isVisible());
        downloads.onOptionsItemSelected(new RoboMenuItem(R.id.menuAllowMobile));
        assertTrue(NetworkUtil.isMobileDataAllowed(context));
    }

    /** A served clip downloaded into the library (item 1): its media file. */
    private File downloadClip() throws Exception {
        HttpServer server = serve(new byte[1000]);
        try {
            LibrarySettings.setSelectedLocation(context, 0);
            run(PrepareDownloadService.class, new Intent(context, PrepareDownloadService.class)
                    .putExtra("app_params", new PlaybackInfo(url(server, "/video.mp4"), "Clip")));
            await(() -> status(1) == 3);
        } finally {
            server.stop(0);
        }
        // The clip is in the first subfolder of location 0's storage; a finished download leaves
        // that folder in place.
        return new File(new File(LibrarySettings.getStorageDirectory(context, 0)).listFiles(File::isDirectory)[0], "video.mp4");
    }

    @Test
    public void purgeKeepsDownloadsAndDropsFoldersNoRowNames() throws Exception {
        File clip = downloadClip();
        // This folder matches no library row, so the purge must remove it while keeping the clip.
        File orphan = new File(LibrarySettings.getStorageDirectory(context, 0), "orphan");
        orphan.mkdirs();
        // With no SD card, location 1's pass walks the same folder as location 0's.
        DeleteContentService purge = Robolectric.buildService(DeleteContentService.class).create().startCommand(0, 1).get();
        await(() -> org.robolectric.Shadows.shadowOf(purge).isStoppedBySelf());
        assertFalse(orphan.exists());
        assertTrue(clip.exists());
    }

    @Test
    @Config(shadows = {CastShadows.ShadowCastContext.class, CastShadows.ShadowSessionManager.class})
    public void libraryItemOpensItsMediaFileInTheCastPlayer() throws Exception {
        File clip = downloadClip();
        // Registers a 60000 ms duration for the clip's path so the shadowed player can prepare it.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(clip.getPath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        AppCompatActivity library = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // playContent for row 1 starts an activity, and its intent is read back from the shadow.
        LibrarySettings.playContent(library, 1);
        Intent started = org.robolectric.Shadows.shadowOf(library).getNextStartedActivity();
        assertEquals(CastPlayerActivity.class.getName(), started.getComponent().getClassName());
        // The started intent is used to build the cast player screen. Its player URI is set
        // asynchronously, hence the await.
        CastPlayerActivity screen = Robolectric.buildActivity(CastPlayerActivity.class, started).setup().get();
        await(() -> screen.getPlayer().getUri() != null);
        assertEquals(android.net.Uri.fromFile(clip), screen.getPlayer().getUri());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(screen.getPlayer().isPlaying());
        // With no Cast session it plays here, and a tap shows the controls.
        ((android.view.View) screen.findViewById(jp.co.ixnerex.toaster.R.id.player_surface).getParent()).performClick();
        assertEquals(android.view.View.VISIBLE, screen.findViewById(jp.co.ixnerex.toaster.R.id.player_controls).getVisibility());
    }

    @Test
    public void wifiOnlyHoldsTheDownloadBackOnMobileData() throws Exception {
        // Choosing Wi-Fi only on a newly shown download page turns mobile data off before the
        // request.
        show(new DownloadFragment()).onOptionsItemSelected(new RoboMenuItem(R.id.menuWifiOnly));
        java.util.List<Intent> heard = new java.util.ArrayList<>();
        // Records every broadcast, so the test can wait for the no-Wi-Fi message with value 1.
        BroadcastRegistry.register(context, (c, intent) -> heard.add(intent));
        // Robolectric's network is mobile data.
        run(PrepareDownloadService.class, new Intent(context, PrepareDownloadService.class)
                .putExtra("app_params", new PlaybackInfo("http://127.0.0.1:1/video.mp4", "Clip")));
        await(() -> heard.stream().anyMatch(i -> i.getIntExtra("message_download_no_wifi", -1) == 1));
        // The row exists with status 0 rather than the failed status 4.
        assertEquals(0, status(1));
    }
}
