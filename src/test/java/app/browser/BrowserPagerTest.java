/*
 * Drives a browser pager fragment in a test host activity against a local web server. The first
 * test covers page count, the current page, tab-strip visibility, the close-page and new-page menu
 * actions, and page ids surviving a save and re-creation. The second test opens a popup through a
 * window message, sets a title, closes the popup, and shows and hides fullscreen video. The main
 * looper is idled after each step so that posted work runs before the asserts.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.R;
import dialog2.VideoHelper;
import localweb.LocalWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The browser pager of portal pages (one page per portal entry, tab strip hidden for one
 * page, page ids kept across re-creation), its menu, and one page with popup windows, titles and
 * fullscreen video.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserPagerTest {
    /**
     * Runs the tasks queued on the main looper, so posted UI work and pending fragment commits
     * finish.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ViewPager pager(BrowserFragment2 browser) {
        return browser.getView().findViewById(R.id.browser_pager);
    }

    /**
     * Instantiates or finds the page fragment at a position; finishUpdate commits the adapter's
     * transaction and idle lets it run before the fragment is used.
     */
    private static BrowserFragment page(BrowserFragment2 browser, int position) {
        ViewPager pager = pager(browser);
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        pager.getAdapter().finishUpdate(pager);
        idle();
        return (BrowserFragment) f;
    }

    @Test
    public void portalPagesMenuAndSaveRestore() throws Exception {
        // try-with-resources stops the server when the test ends, including on failure.
        try (LocalWebServer server = LocalWebServer.start()) {
            ActivityController<BrowserTestHost> controller = Robolectric.buildActivity(BrowserTestHost.class).setup();
            BrowserFragment2 browser = BrowserTestHost.show(controller.get(), new BrowserFragment2());
            idle();
            ViewPager pager = pager(browser);
            // The portal entries of the page set (home, guide): guide has the larger scale and is shown.
            assertEquals(2, pager.getAdapter().getCount());
            assertEquals(1, pager.getCurrentItem());
            // With two pages the strip is visible; after the first close it is GONE.
            assertEquals(View.VISIBLE, browser.getView().findViewById(R.id.browser_pager_tab_strip).getVisibility());
            assertEquals("http://127.0.0.1:8320/guide", shadowOf(page(browser, 1).currentWebView()).getLastLoadedUrl());

            // Close the current page; the last one is never closed.
            assertTrue(browser.onOptionsItemSelected(new RoboMenuItem(R.id.menu_close_page)));
            idle();
            assertEquals(1, pager.getAdapter().getCount());
            assertEquals(View.GONE, browser.getView().findViewById(R.id.browser_pager_tab_strip).getVisibility());
            // With one page left, the item is still reported as handled but the count stays at
            // one.
            assertTrue(browser.onOptionsItemSelected(new RoboMenuItem(R.id.menu_close_page)));
            idle();
            assertEquals(1, pager.getAdapter().getCount());
            // New portal page.
            assertTrue(browser.onOptionsItemSelected(new RoboMenuItem(R.id.menu_new_portal_page)));
            idle();
            assertEquals(2, pager.getAdapter().getCount());
            // The new page opens the portal URL string resource and sits at position 1, after the
            // remaining page.
            assertEquals(browser.getString(R.string.browser_portal_url), shadowOf(page(browser, 1).currentWebView()).getLastLoadedUrl());

            // Page ids are saved and restored with the activity.
            long id0 = ((app.webmaster.PagerAdapterImpl) pager.getAdapter()).getItemId(0);
            long id1 = ((app.webmaster.PagerAdapterImpl) pager.getAdapter()).getItemId(1);
            android.os.Bundle saved = new android.os.Bundle();
            // The bundle filled here is the only state handed to the new activity below.
            controller.pause().saveInstanceState(saved).stop();
            // Checked before resume: on resume the pager rebuilds its portal pages (the portal list is not saved).
            ActivityController<BrowserTestHost> again = Robolectric.buildActivity(BrowserTestHost.class)
                    .create(saved).start().restoreInstanceState(saved).postCreate(saved);
            idle();
            // Finds the re-created fragment by its tag; its pager's adapter holds the restored
            // pages.
            BrowserFragment2 restored = (BrowserFragment2) again.get().getSupportFragmentManager().findFragmentByTag("page");
            app.webmaster.PagerAdapterImpl adapter = (app.webmaster.PagerAdapterImpl) pager(restored).getAdapter();
            assertEquals(2, adapter.getCount());
            // Matching ids at both positions show that the ids were restored rather than assigned
            // afresh.
            assertEquals(id0, adapter.getItemId(0));
            assertEquals(id1, adapter.getItemId(1));
        }
    }

    @Test
    public void pageOpensWindowsTakesTitlesAndShowsVideo() throws Exception {
        try (LocalWebServer server = LocalWebServer.start()) {
            BrowserFragment2 browser = BrowserTestHost.show(new BrowserFragment2());
            idle();
            ViewPager pager = pager(browser);
            BrowserFragment guide = page(browser, 1);
            WebView view = guide.currentWebView();
            // A chrome client bound to the guide page; the window, title and custom-view callbacks
            // are called on it directly.
            ChromeWindowClient chrome = new ChromeWindowClient(guide);

            // window.open: a new pager page whose fragment shows the handed-over web view.
            WebView.WebViewTransport transport = view.new WebViewTransport();
            // The message targets a main-looper handler, so sending it queues the delivery, and
            // idle runs it.
            Message msg = Message.obtain(new android.os.Handler(Looper.getMainLooper()), 1, transport);
            assertTrue(chrome.onCreateWindow(view, false, true, msg));
            idle();
            assertEquals(3, pager.getAdapter().getCount());
            assertEquals(2, pager.getCurrentItem());
            BrowserFragment popup = page(browser, 2);
            // The comparison is by identity: the popup shows the exact view placed in the
            // transport.
            assertSame(transport.getWebView(), popup.currentWebView());

            // Titles reach the tab strip.
            chrome.onReceivedTitle(view, "Guide page");
            // Advancing the clock by 100 ms also runs tasks posted with a delay of up to that
            // long, not only those due now.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            assertEquals("Guide page", pager.getAdapter().getPageTitle(1).toString());

            // window.close removes the popup's page.
            new ChromeWindowClient(popup).onCloseWindow(popup.currentWebView());
            idle();
            // Closing from the popup's own client removes its page and leaves the two original
            // pages.
            assertEquals(2, pager.getAdapter().getCount());

            // HTML5 fullscreen video.
            final boolean[] hidden = new boolean[1];
            View video = new View(guide.getActivity());
            chrome.onShowCustomView(video, () -> hidden[0] = true);
            idle();
            assertNotNull(guide.getActivity().getSupportFragmentManager().findFragmentByTag(VideoHelper.TAG));
            chrome.onHideCustomView();
            idle();
            // Hiding the custom view invokes the callback given when it was shown, which sets the
            // flag.
            assertTrue(hidden[0]);
        }
    }
}
