/*
 * Runs the news download against a local feed server whose URL is placed in default preferences,
 * then checks the cache after each update. NewsFeedService.update returns an Either: Right once a
 * feed is parsed, merged and saved, Left for a malformed or non-Atom feed, which leaves the cache
 * as it was. The second test builds an activity that mixes in NewsMixin. It starts the feed
 * service on a fresh create but not when recreated from saved state. KickHost keeps the mixin's
 * state key and kicked flag in its own fields.
 */
package app.news2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.news.NewsFeedService;
import news.NewsMixin;
import news.NewsServiceKickActy;
import newsfeed.NewsFeedServer;

/** The feed is downloaded, parsed, merged and cached; NewsMixin kicks it once. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    @Test
    public void downloadsParsesMergesAndKeepsCacheOnMalformedFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (NewsFeedServer server = NewsFeedServer.start(0)) {
            // The preference has to hold the server URL before update runs, since update takes the
            // feed address from there.
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString(NewsFeedService.PREF_FEED_URL, server.url(NewsFeedServer.FEED_PATH)).commit();

            // update is called directly and returns its result, without going through the service.
            assertTrue(NewsFeedService.update(app).isRight());
            NewsCache cache = NewsCacheFactory.MODULE$.open(app);
            NewsFeed feed = cache.load();
            assertEquals(2, feed.getEntries().size());
            assertEquals("New VR titles", feed.getEntries().apply(0).getTitle());
            assertEquals("http://127.0.0.1/news/vr.html", feed.resolveEntryLink(0));
            // A freshly downloaded entry starts marked as updated.
            assertTrue(feed.getEntries().apply(0).hasUpdate());

            // A visited entry keeps its visit mark when the same feed is downloaded again.
            cache.refreshItem(feed, 0);
            assertTrue(NewsFeedService.update(app).isRight());
            assertTrue(!cache.load().getEntries().apply(0).hasUpdate());
            assertTrue(cache.load().getEntries().apply(1).hasUpdate());

            // A malformed feed is refused and the cached list stays.
            server.put(NewsFeedServer.FEED_PATH, "<feed xmlns=\"http://www.w3.org/2005/Atom\"><entry>");
            // Left means the update is refused, and the stored two entries are not replaced.
            assertTrue(NewsFeedService.update(app).isLeft());
            assertEquals(2, cache.load().getEntries().size());
            // A feed that is not Atom is refused too.
            server.put(NewsFeedServer.FEED_PATH, "<rss><channel/></rss>");
            assertTrue(NewsFeedService.update(app).isLeft());
            // size() is read from the cache directly and still reports the two stored entries.
            assertEquals(2, cache.size());
        }
    }

    @Test
    public void mixinStartsTheDownloadOncePerState() {
        ActivityController<KickHost> first = Robolectric.buildActivity(KickHost.class).setup();
        // getNextStartedService takes the first service intent the activity started during setup
        // off the queue.
        Intent started = Shadows.shadowOf(first.get()).getNextStartedService();
        assertEquals(NewsFeedService.class.getName(), started.getComponent().getClassName());

        Bundle saved = new Bundle();
        // This runs the override below, which hands the bundle to the mixin to record the kick.
        first.saveInstanceState(saved);
        ActivityController<KickHost> again = Robolectric.buildActivity(KickHost.class).setup(saved);
        // Null: recreated from that bundle, the new activity starts no service.
        assertNull(Shadows.shadowOf(again.get()).getNextStartedService());
    }

    /**
     * Implements the trait's accessors by hand. The state key and kicked flag live in the two
     * fields, and each super$ method reaches Activity's own version so the mixin can call up the
     * chain.
     */
    public static class KickHost extends Activity implements NewsServiceKickActy {
        private String key;
        private boolean kicked;

        public KickHost() {
            // init runs in the constructor, before any lifecycle call reaches the mixin.
            NewsMixin.init(this);
        }

        /**
         * Both overrides hand the lifecycle call to NewsMixin, which reaches Activity's versions
         * through the super$ methods below.
         */
        @Override protected void onPostCreate(Bundle state) { NewsMixin.onPostCreate(this, state); }
        @Override protected void onSaveInstanceState(Bundle out) { NewsMixin.onSaveInstanceState(this, out); }
        @Override public String jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$StateKey() { return key; }
        @Override public boolean jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$mKicked() { return kicked; }
        @Override public void jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$mKicked_$eq(boolean k) { kicked = k; }
        @Override public void jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$super$onPostCreate(Bundle s) { super.onPostCreate(s); }
        @Override public void jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$super$onRestoreInstanceState(Bundle s) { super.onRestoreInstanceState(s); }
        @Override public void jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$super$onSaveInstanceState(Bundle s) { super.onSaveInstanceState(s); }
        @Override public void jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$_setter_$jp$co$ixnerex$toaster$news$activity$NewsServiceKickActy$$StateKey_$eq(String k) { key = k; }
    }
}
