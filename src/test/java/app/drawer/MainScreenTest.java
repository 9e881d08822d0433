/*
 * Drives MainActivity under Robolectric. Each test starts it with an intent, then checks its pages
 * and drawer, drawer clicks, the command-bus Handler, the options menu, the switch to
 * BarTabActivity after settings, VIEW intents, the start-up dialog and the shell preferences. The
 * field a always holds the most recently started activity, and the helpers read from it. The
 * started list lets finish tear down every activity after each test. quietStart turns the start-up
 * dialog off before each test, and settle advances time while drawing so drawer animations can
 * finish.
 */
package app.drawer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import app.main.CmdType;
import app.main.TabTag;

import java.time.Duration;

import jp.co.ixnerex.toaster.misc.AboutPrefActivity;
import jp.co.ixnerex.toaster.misc.SettingsActivity;
import jp.co.ixnerex.toaster.navigation.tab.BarTabActivity;
import jp.co.ixnerex.toolbox.support.v4.view.SwipelessViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen: start, drawer, command bus, options menu, launch handling, shell prefs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Set by start; the helpers below assume a test has already started an activity.
     */
    private MainActivity a;

    @Before
    public void quietStart() {
        // The start-up dialog is tested on its own; the other cases start without it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("pref_startup_info", false).commit();
    }

    /**
     * Holds the controller of every activity a test starts, including BarTabActivity, so finish
     * can destroy them all.
     */
    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> started = new java.util.ArrayList<>();

    /** Ends the activities, so that their headless offline fragments let go of the shared broadcasts. */
    @org.junit.After
    public void finish() {
        // Follows the lifecycle order pause, stop, destroy; the destroy step is what releases the
        // shared broadcast registrations.
        for (org.robolectric.android.controller.ActivityController<?> c : started) c.pause().stop().destroy();
    }

    private MainActivity start(Intent intent) {
        // setup runs the activity through create, start and resume before the controller is
        // recorded and time is settled.
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        started.add(c);
        a = c.get();
        settle();
        return a;
    }

    /** Lets time pass frame by frame, drawing, so the drawer animations finish. */
    private void settle() {
        View v = a.getWindow().getDecorView();
        // The decor view can still be 0 by 0 before layout, and Bitmap.createBitmap rejects zero
        // sizes, so each side is at least 1.
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        // 80 steps of 50 ms give 4 seconds of looper time, and the view is drawn after each step.
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            v.draw(new Canvas(b));
        }
    }

    /** Builds the options menu as the window does, the shown page's fragments taking part. */
    private boolean optionalItemShown() {
        android.view.Menu menu = new org.robolectric.fakes.RoboMenu(a);
        // Create is called before prepare, as the window does, so the prepare hooks of the
        // activity and its fragments can hide items. The view argument is null.
        a.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, menu);
        a.onPreparePanel(android.view.Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu.findItem(resources.R.id.optional_item).isVisible();
    }

    private ViewPager pager() { return (ViewPager) a.findViewById(resources.R.id.view_pager); }
    private ViewPager webPages() { return (ViewPager) a.findViewById(resources.R.id.browser_pager); }
    private ListView rows() { return (ListView) a.findViewById(resources.R.id.drawer_list); }
    private int row(String title) {
        // Finds a drawer row by its title text rather than by position. It throws AssertionError
        // when no row matches, so a missing row fails with its name.
        for (int i = 0; i < rows().getCount(); i++) if (title.equals(String.valueOf(((DrawerListElement) rows().getItemAtPosition(i)).getTitle()))) return i;
        throw new AssertionError("no row " + title);
    }
    private CharSequence pageTitle() { return pager().getAdapter().getPageTitle(pager().getCurrentItem()); }

    @Test
    public void drawerScreenStartsOnItsPagesWithTheDrawerOpen() {
        start(new Intent());
        // Browser, news, library, downloads, help: one page each; on a first start the drawer is open.
        assertEquals(5, rows().getCount());
        assertEquals(5, pager().getAdapter().getCount());
        assertEquals("Browser", pageTitle().toString());
        assertTrue(a.isDrawerOpen());
    }

    @Test
    public void drawerRowSwitchesPageAndTitle() {
        start(new Intent());
        // The Storage row is looked up by title, so this test does not depend on the row order.
        int lib = row("Storage");
        rows().performItemClick(rows().getChildAt(lib), lib, lib);
        settle();
        assertEquals("Storage", pageTitle().toString());
        assertEquals(lib, rows().getCheckedItemPosition());
        assertFalse(a.isDrawerOpen());
        assertEquals("Storage", a.getSupportActionBar().getTitle().toString());
        // With the drawer already closed, back finishes the activity.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void commandBusReachesItsTargets() throws Exception {
        start(new Intent());
        Handler bus = a.getActyCmdHandler();
        // ACTIVATE_TAG carries the tab tag as the message object; HELP switches the pager to the
        // Help page.
        bus.sendMessage(bus.obtainMessage(CmdType.ACTIVATE_TAG.value(), TabTag.HELP));
        settle();
        assertEquals("Help", pageTitle().toString());
        // A download link reaches the download service through the hub, OfflineHub and the offline controller.
        for (java.io.File f : a.getExternalFilesDirs(null)) org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(f, android.os.Environment.MEDIA_MOUNTED);
        jp.co.ixnerex.cencplayerlib.offline.core.LibrarySettings.setSelectedLocation(a, 0);
        // Serves /v.wsdcf with the DRM content type from a local web server.
        localweb.LocalWebServer web = localweb.LocalWebServer.start().put("/v.wsdcf", "application/vnd.wsdrm-contents", "v");
        bus.sendMessage(bus.obtainMessage(CmdType.ENTER_DOWNLOAD.value(), web.url("/v.wsdcf")));
        java.util.List<String> services = new java.util.ArrayList<>();
        // Polls up to 100 rounds. Each round sleeps 50 ms of real time, advances the main looper
        // by 50 ms and drains the started services, and the loop stops as soon as
        // PrepareDownloadService appears.
        for (int i = 0; i < 100 && !services.contains(jp.co.ixnerex.cencplayerlib.offline.service.PrepareDownloadService.class.getName()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Intent s; (s = shadowOf(a.getApplication()).getNextStartedService()) != null; ) services.add(s.getComponent().getClassName());
        }
        web.close();
        // The message lists every service seen, so a failure shows what started instead.
        assertTrue(services.toString(), services.contains(jp.co.ixnerex.cencplayerlib.offline.service.PrepareDownloadService.class.getName()));
        // A URL opens as a new web page of the browser page.
        int pages = webPages().getAdapter().getCount();
        bus.sendMessage(bus.obtainMessage(CmdType.BROWSE_URL.value(), "http://127.0.0.1/page"));
        settle();
        assertEquals("Browser", pageTitle().toString());
        assertEquals(pages + 1, webPages().getAdapter().getCount());
        assertEquals(pages, webPages().getCurrentItem());
        // A news entry (the news list's selection) opens in the news page's viewer.
        app.news2.NewsFeed feed = app.news2.FeedLoader.MODULE$.parseStream(new java.io.ByteArrayInputStream(newsfeed.NewsFeedServer.SAMPLE_FEED.getBytes())).right().get();
        bus.sendMessage(bus.obtainMessage(CmdType.OPEN_NEWS_ENTRY.value(), new app.news.NewsSelection(feed, 0)));
        settle();
        assertEquals("News", pageTitle().toString());
        android.webkit.WebView viewer = (android.webkit.WebView) ((android.view.ViewGroup) a.findViewById(resources.R.id.news_container)).getChildAt(0);
        assertEquals("http://127.0.0.1/news/vr.html", shadowOf(viewer).getLastLoadedUrl());
        // No activity was started, so the entry opened inside the app and not in an external
        // browser.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void optionsMenu() {
        start(new Intent());
        // The optional item starts visible on the Browser page.
        assertTrue(optionalItemShown());
        assertTrue(shadowOf(a).clickMenuItem(resources.R.id.menu_help));
        settle();
        assertEquals("Help", pageTitle().toString());
        // The help page hides the optional item; the browser page keeps it as inflated.
        assertFalse(optionalItemShown());
        shadowOf(a).clickMenuItem(resources.R.id.menu_about);
        assertEquals(AboutPrefActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        shadowOf(a).clickMenuItem(resources.R.id.menu_settings);
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // Back from settings with the bar-tab mode chosen: the tab activity replaces this one.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putString("pref_tab_mode", "bar").commit();
        shadowOf(a).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(BarTabActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The first activity is finishing, so a second one is started and a now points at it.
        MainActivity b = start(new Intent());
        shadowOf(b).clickMenuItem(resources.R.id.menu_quit);
        assertTrue(b.isFinishing());
    }

    @Test
    public void barTabActivityShowsTheSectionsAsTabs() {
        // Built directly because settle works on a, which is a MainActivity, so a plain 2-second
        // idle is used instead.
        org.robolectric.android.controller.ActivityController<BarTabActivity> c = Robolectric.buildActivity(BarTabActivity.class).setup();
        started.add(c);
        BarTabActivity t = c.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(5, t.getSupportActionBar().getNavigationItemCount());
        assertEquals("Browser", t.getSupportActionBar().getTabAt(0).getText().toString());
        t.setCurrentTabByTag(TabTag.HELP);
        // HELP is the last of the five tabs, at index 4.
        assertEquals(4, t.getSupportActionBar().getSelectedNavigationIndex());
    }

    @Test
    public void launchIntentAndStartupDialog() {
        // Turns the start-up dialog back on, overriding quietStart for this test.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("pref_startup_info", true).commit();
        start(new Intent());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // button2 is the dialog's negative button. Reading the preference with a default of true
        // shows it was actually written as false.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(a).getBoolean("pref_startup_info", true));
        // A new VIEW intent browses its URL in the browser page.
        int pages = webPages().getAdapter().getCount();
        a.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/news")));
        settle();
        assertEquals(pages + 1, webPages().getAdapter().getCount());
    }

    @Test
    public void shellPreferencesAndStorageBroadcast() {
        // Both preferences are set before start so that the activity reads them while it is
        // created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("pref_swipe_page", false).putString("pref_orientation", "portrait").commit();
        start(new Intent());
        assertFalse(((SwipelessViewPager) pager()).swipeEnabled);
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        // The change after start reaches the pager without a restart, so the activity follows
        // preference changes while it runs.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("pref_swipe_page", true).commit();
        assertTrue(((SwipelessViewPager) pager()).swipeEnabled);
        // The storage list broadcast is registered (not exported) and rebuilds the rows.
        a.sendBroadcast(new Intent("jp.co.ixnerex.drm.intent.action.storage.LIST_UPDATED").setPackage(a.getPackageName()));
        settle();
        assertEquals(5, rows().getCount());
    }
}
