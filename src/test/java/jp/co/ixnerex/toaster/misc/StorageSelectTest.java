/*
 * Opens the storage selection screen on a test device that has no usable storage, and checks that
 * the dialog shown during setup says so. Pressing its negative button must finish the activity
 * with RESULT_CANCELED and leave the stored location at -1.
 */
package jp.co.ixnerex.toaster.misc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jp.co.ixnerex.cencplayerlib.offline.core.LibrarySettings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Storage selection. The test device has no storage the app may use. */
@RunWith(RobolectricTestRunner.class)
public class StorageSelectTest {
    @Test
    public void withoutStorageItSaysSoAndCancels() {
        StorageSelectActivity activity = Robolectric.buildActivity(StorageSelectActivity.class).setup().get();
        // The dialog is shown during setup, so the latest dialog is the one this activity opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Storage for downloads", shadowOf(dialog).getTitle().toString());
        assertEquals("No storage is available for downloads.", shadowOf(dialog).getMessage().toString());
        assertEquals(-1, LibrarySettings.getSelectedLocation(activity));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal and finish work posted by the click run before the checks.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
