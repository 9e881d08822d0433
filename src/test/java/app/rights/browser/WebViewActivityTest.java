/*
 * Starts the rights web view on a page from a local server and checks the result code it finishes
 * with. The licence page with a cid parameter is refused and ends with REJECTED. Pressing back
 * before any page history exists ends with ESCAPING.
 */
package app.rights.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.drm.AcquisitionStatus;
import app.drm.RightsOptions;
import localweb.LocalWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * Builds the activity and runs it through setup with the URL in the RightsOptions extra;
     * callers read the result afterwards.
     */
    private ActivityController<WebViewActivity> start(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(RightsOptions.EXTRA_URL, url);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    }

    @Test
    public void licenceServerRefusesSoRightsAreRejected() throws Exception {
        try (LocalWebServer server = LocalWebServer.start()) {
            Activity activity = start(server.url(LocalWebServer.LICENSE_PATH + "?cid=1")).get();
            // Polls up to 100 times at 50 ms, about five seconds, idling the main looper each time
            // so work posted back to the main thread can run.
            for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(activity.isFinishing());
            // The status comes back as the activity's result code through toInt().
            assertEquals(AcquisitionStatus.REJECTED.toInt(), shadowOf(activity).getResultCode());
        }
    }

    @Test
    public void backWithoutHistoryCancels() throws Exception {
        try (LocalWebServer server = LocalWebServer.start()) {
            Activity activity = start(server.url(LocalWebServer.LICENSE_PATH)).get();
            // Called right after setup, before the page has any history to go back through.
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            assertEquals(AcquisitionStatus.ESCAPING.toInt(), shadowOf(activity).getResultCode());
        }
    }
}
