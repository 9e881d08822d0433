/*
 * Checks that the help fragment's view is its WebView and that it first loads entry 0 of
 * menu_entry_urls, a page on the local server's default port. Choosing the second menu item loads
 * entry 1 of the same array.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import app.R;
import localweb.LocalWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The help page (BrowserFragment3) opens its first menu entry and loads the others from its menu. */
@RunWith(RobolectricTestRunner.class)
public class HelpPageTest {
    @Test
    public void startsOnFirstEntryAndLoadsMenuEntries() throws Exception {
        try (LocalWebServer server = LocalWebServer.start()) {
            BrowserFragment3 help = BrowserTestHost.show(new BrowserFragment3());
            WebView page = help.getWebView();
            assertSame(page, help.getView());
            String[] urls = help.getResources().getStringArray(R.array.menu_entry_urls);
            assertEquals(urls[0], shadowOf(page).getLastLoadedUrl());
            assertTrue(urls[0].startsWith("http://127.0.0.1:" + LocalWebServer.DEFAULT_PORT + "/"));

            // true means the fragment handled the item itself; this item maps to index 1 of the
            // URL array.
            assertTrue(help.onOptionsItemSelected(new RoboMenuItem(R.id.menu_entry_2)));
            assertEquals(urls[1], shadowOf(page).getLastLoadedUrl());
        }
    }
}
