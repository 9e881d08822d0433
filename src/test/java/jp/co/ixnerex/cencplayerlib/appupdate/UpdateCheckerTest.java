/*
 * Runs the forced-update check against a local VersionServer whose served versions change at each
 * step, with the app at build 1.0.1.0. check stores the server's URL as the version URL, starts
 * the check, and polls the main looper until either the finish callback runs or the force_update
 * dialog appears. A forced case shows a non-cancelable dialog and leaves finish uncalled. In the
 * other cases finish runs once and no dialog is shown.
 */
package jp.co.ixnerex.cencplayerlib.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicInteger;

import appupdate.VersionServer;
import jp.co.ixnerex.cencplayerlib.appupdate.checker.AppUpdateMain;

/** The update gate against version data from the local server (build 1.0.1.0). */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    private FragmentActivity check(VersionServer server, AtomicInteger finished) throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(AppUpdateMain.PREF_VERSION_URL, server.url()).commit();
        // The call must return true; its outcome arrives later, which the loop below waits for.
        assertTrue(UpdateChecker.checkForceUpdate(activity, finished::incrementAndGet));
        // Up to 100 rounds of 50 ms, about five seconds. The loop stops early on either outcome,
        // and on timeout the caller's asserts fail.
        for (int i = 0; i < 100 && finished.get() == 0 && activity.getSupportFragmentManager().findFragmentByTag("force_update") == null; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void belowMinimumForcesUpdateNewerRecommendsSameDoesNothing() throws Exception {
        try (VersionServer server = VersionServer.start(0)) {
            AtomicInteger finished = new AtomicInteger();
            server.setVersions("1.0.2.0", "1.0.2.0", "[]");
            FragmentActivity activity = check(server, finished);
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("force_update");
            assertNotNull(dialog);
            assertFalse(dialog.isCancelable());
            assertEquals(0, finished.get());

            // A revoked build is forced too.
            server.setVersions("1.0.2.0", "1.0.0.0", "[\"1.0.1.0\"]");
            assertNotNull(check(server, new AtomicInteger()).getSupportFragmentManager().findFragmentByTag("force_update"));

            server.setVersions("1.0.2.0", "1.0.0.0", "[]");
            activity = check(server, finished);
            assertEquals(1, finished.get());
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("force_update"));

            // Served values equal to the app's build give no dialog, and finish runs on a fresh
            // counter.
            server.setVersions("1.0.1.0", "1.0.0.0", "[]");
            AtomicInteger same = new AtomicInteger();
            assertNull(check(server, same).getSupportFragmentManager().findFragmentByTag("force_update"));
            assertEquals(1, same.get());
        }
    }
}
