/*
 * Runs the offline controller fragment inside a host activity that implements its navigation
 * listener, records moves to the download page and answers the storage question. setUp resets
 * shared state and attaches the controller. It then runs the initialise service the controller
 * started and checks that the controller next starts the delete service. Requests arrive as local
 * broadcasts carrying a PlaybackInfo extra. Services the controller starts are read from the
 * shadow application's queue and run by hand with run. The message of the shown
 * AlertDialogFragment tells how a request went.
 */
package jp.co.ixnerex.cencplayerlib.offline;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

import app.dialog.AlertDialogFragment;
import app.dialog.DialogFactory;
import common.DownloadState;
import jp.co.ixnerex.cencplayerlib.offline.core.LibrarySettings;
import jp.co.ixnerex.cencplayerlib.offline.core.OfflineFragment;
import jp.co.ixnerex.cencplayerlib.offline.core.OfflineUtils;
import jp.co.ixnerex.cencplayerlib.offline.service.DeleteContentService;
import jp.co.ixnerex.cencplayerlib.offline.service.InitializeService;
import jp.co.ixnerex.cencplayerlib.offline.service.PrepareDownloadService;
import params.PlaybackInfo;

import static jp.co.ixnerex.cencplayerlib.offline.OfflineTestSupport.*;
import static org.junit.Assert.*;

/** The offline controller and the alert dialogs it and the lists show. */
@RunWith(RobolectricTestRunner.class)
public class OfflineControllerTest {
    /** The main screen as the controller sees it. */
    public static class Host extends androidx.fragment.app.FragmentActivity implements OfflineFragment.NavigationListener {
        /**
         * True by default so requests pass the storage check; a test sets it false to make the
         * controller park the request.
         */
        boolean storageSelected = true;
        /**
         * Counts moveToDownload calls; a test waits for it to reach 1.
         */
        int movedToDownload;

        @Override public void moveToLibrary() {}
        @Override public void moveToDownload() { movedToDownload++; }
        @Override public boolean alreadySelectedStorage() { return storageSelected; }
        @Override public void serviceInitialized() {}
        @Override public void updateFragment() {}
        @Override public void openSettings() {}
    }

    /** A page that records the dialog answers it gets. */
    public static class Answers extends Fragment implements AlertDialogFragment.ButtonListener {
        /**
         * Stays -1 until an OK answer arrives, then holds that dialog's callbackId.
         */
        int okCallback = -1;

        @Override public void onClickOk(DialogFragment dialog) { okCallback = ((AlertDialogFragment) dialog).callbackId; }
        @Override public void onClickCancel(DialogFragment dialog) {}
    }

    private org.robolectric.android.controller.ActivityController<Host> hostController;
    private Host host;

    @org.junit.After
    public void tearDown() {
        // Hiding the controller drops its receivers.
        hostController.pause();
    }
    private OfflineFragment controller;

    @Before
    public void setUp() throws Exception {
        resetState();
        hostController = Robolectric.buildActivity(Host.class).setup();
        host = hostController.get();
        // The fragment is attached only once pending transactions execute, and only then does it
        // start the initialise service read below.
        controller = OfflineFragment.getInstance(host.getSupportFragmentManager());
        host.getSupportFragmentManager().executePendingTransactions();
        // Robolectric only queues started services, so the initialise service is run by hand with
        // the queued intent.
        Intent init = Shadows.shadowOf(host.getApplication()).getNextStartedService();
        assertEquals(InitializeService.class.getName(), init.getComponent().getClassName());
        run(InitializeService.class, init);
        // Waits until a second service is queued before checking which one it is.
        await(() -> Shadows.shadowOf(host.getApplication()).peekNextStartedService() != null);
        // The initialised message makes the controller purge deleted contents.
        assertEquals(DeleteContentService.class.getName(), nextService().getComponent().getClassName());
        LibrarySettings.setSelectedLocation(host, 0);
    }

    private void request(PlaybackInfo info) {
        // sendBroadcastSync delivers to local receivers on this thread, and idling then runs
        // whatever they posted, such as showing a dialog.
        LocalBroadcastManager.getInstance(host).sendBroadcastSync(new Intent("offline_part").putExtra("app_params", info));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private String shownMessage() {
        AlertDialogFragment dialog = (AlertDialogFragment) host.getSupportFragmentManager().findFragmentByTag("AlertDialogFragment");
        // Returns null when no alert is shown. Otherwise it returns the message argument the
        // dialog was created with.
        return dialog == null ? null : dialog.getArguments().getString("message");
    }

    private Intent nextService() {
        // getNextStartedService removes the intent it returns, so each call sees the next one, and
        // it returns null once the queue is empty.
        return Shadows.shadowOf(host.getApplication()).getNextStartedService();
    }

    @Test
    public void downloadRequestStartsTheServiceAndMovesToTheDownloadPage() throws Exception {
        HttpServer server = serve(new byte[1000]);
        try {
            // The command bus's download hub hands the link to OfflineHub, which loads the request.
            OfflineHub.startLoad(host, url(server, "/video.mp4"), android.net.Uri.parse(url(server, "/video.mp4")));
            // The notice appears before any service starts. After the prepare service runs, the
            // host's move to the download page happens asynchronously, hence the second await.
            await(() -> shownMessage() != null);
            assertEquals(host.getString(R.string.dismissibleNoticeMessage), shownMessage());
            Intent start = nextService();
            assertEquals(PrepareDownloadService.class.getName(), start.getComponent().getClassName());
            run(PrepareDownloadService.class, start);
            await(() -> host.movedToDownload == 1);
        } finally {
            server.stop(0);
        }
        // Checked after the server stops: the info message replaced the earlier notice.
        assertEquals(host.getString(R.string.infoMessage), shownMessage());
    }

    @Test
    public void clockTurnedBackOrNoStorageStopsTheRequest() {
        // A last-time marker one day (86 400 000 ms) ahead of now makes the clock look turned
        // back. The request then shows the sourced message and starts no service.
        OfflineUtils.prefs(host).edit().putLong(OfflineUtils.KEY_LAST_TIME, System.currentTimeMillis() + 86_400_000L).commit();
        request(new PlaybackInfo("http://127.0.0.1:1/video.mp4", "Clip"));
        assertEquals(host.getString(R.string.sourcedMessage), shownMessage());
        assertNull(nextService());

        // Removing the marker clears the clock check. Setting storageSelected to false then parks
        // the request instead of starting a service.
        OfflineUtils.prefs(host).edit().remove(OfflineUtils.KEY_LAST_TIME).commit();
        host.storageSelected = false;
        request(new PlaybackInfo("http://127.0.0.1:1/video.mp4", "Clip"));
        assertNull(nextService());
        // The storage choice comes back as an activity result; the parked request goes on.
        controller.onActivityResult(1000, Activity.RESULT_OK, null);
        // The result for request code 1000 with RESULT_OK resumes the parked request, which starts
        // the prepare service.
        assertEquals(PrepareDownloadService.class.getName(), nextService().getComponent().getClassName());
    }

    @Test
    public void termsDialogTickWritesTheMarkerAndAnswersReachTheTarget() {
        // Mobile data allowed: the terms come first, once.
        OfflineUtils.prefs(host).edit().putBoolean(OfflineUtils.KEY_ALLOW_MOBILE, true).commit();
        // The controller's field is set directly as well as the stored preference.
        controller.isMeteredAllowed = true;
        request(new PlaybackInfo("http://127.0.0.1:1/video.mp4", "Clip"));
        AlertDialogFragment terms = (AlertDialogFragment) host.getSupportFragmentManager().findFragmentByTag("AlertDialogFragment");
        // The terms dialog carries callback 112, and no service starts until it is answered.
        assertEquals(112, terms.callbackId);
        assertNull(nextService());
        Dialog dialog = terms.getDialog();
        ((CheckBox) dialog.findViewById(R.id.checkBox)).performClick();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Ticking the box and pressing OK writes this marker file into location 1's storage
        // folder. The held request then goes on to the prepare service.
        assertTrue(new File(LibrarySettings.getStorageDirectory(host, 1), ".E4A3DD1C-5744-431C-A67E-33D5B17A6637").exists());
        assertEquals(PrepareDownloadService.class.getName(), nextService().getComponent().getClassName());

        // A list page's delete confirmation answers its own page with callback 109.
        Answers page = new Answers();
        // commitNow attaches the page at once, so the factory can target it.
        host.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        new DialogFactory(host, host.getSupportFragmentManager(), page).showDeleteConfirm();
        // Executing pending transactions makes the confirmation dialog findable by its tag.
        host.getSupportFragmentManager().executePendingTransactions();
        AlertDialogFragment confirm = (AlertDialogFragment) host.getSupportFragmentManager().findFragmentByTag("AlertDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The positive button reaches the target page's onClickOk with the dialog's callback id.
        assertEquals(109, page.okCallback);
    }

    @Test
    public void sameLinkAgainOffersToPlayItAndAddsNoRow() throws Exception {
        PlaybackInfo link = new PlaybackInfo("http://127.0.0.1:1/video.mp4", "Clip");
        // The same link is requested and prepared twice. The second pass finds the existing row,
        // shows the titled code message, and leaves the library table with one row.
        request(link);
        run(PrepareDownloadService.class, nextService());
        request(link);
        run(PrepareDownloadService.class, nextService());
        await(() -> host.getString(R.string.titledCodeMessage).equals(shownMessage()));
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(common.DatabaseHelper.getInstance(host).getDatabase(), "library"));
    }
}
