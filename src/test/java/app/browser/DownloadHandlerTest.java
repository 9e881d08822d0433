/*
 * Checks how a download handler from DownloadFactory routes three downloads from a page. A DRM
 * MIME type and a .wsdcf file become ENTER_DOWNLOAD messages carrying their URLs, in call order. A
 * PDF instead starts one ACTION_VIEW activity on its URL.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.navigation.EventType;
import localweb.LocalWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Downloads from a page go to the download command of the main screen, or open with a view intent. */
@RunWith(RobolectricTestRunner.class)
public class DownloadHandlerTest {
    @Test
    public void drmAndKnownFilesGoToDownloadOthersAreViewed() throws Exception {
        try (LocalWebServer server = LocalWebServer.start()) {
            BrowserFragment3 page = BrowserTestHost.show(new BrowserFragment3());
            BrowserTestHost host = (BrowserTestHost) page.getActivity();
            DownloadHandler downloads = DownloadFactory.MODULE$.create(page, host);

            String drm = server.url("/get?id=7"), file = server.url("/movies/clip.wsdcf"), pdf = server.url("/docs/manual.pdf");
            // The MIME type is in mixed case and still routes to download, so the type match
            // ignores case.
            downloads.onDownloadStart(drm, "ua", null, "Application/VND.WSDRM-Contents", 10);
            // The MIME type is generic, so only the .wsdcf extension can send this URL to
            // download.
            downloads.onDownloadStart(file, "ua", null, "application/octet-stream", 10);
            downloads.onDownloadStart(pdf, "ua", null, "application/pdf", 10);
            // The handler posts its commands to the main looper; idling delivers them to the
            // host's list before the size check.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(2, host.commands.size());
            assertEquals(EventType.ENTER_DOWNLOAD.value(), host.commands.get(0).what);
            assertEquals(drm, host.commands.get(0).obj);
            assertEquals(file, host.commands.get(1).obj);
            Intent view = shadowOf(host).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(pdf), view.getData());
            // No second activity was started: the two download URLs went only to the command list.
            assertNull(shadowOf(host).getNextStartedActivity());
        }
    }
}
