/*
 * Drives the news page from a cached feed through the list, an entry viewer and back again. A
 * sample feed is parsed and saved to the cache first, so the page's list shows its two entries.
 * Opening an entry swaps the child container from the list fragment to the viewer fragment.
 * Running the entry's action clears its update mark in the cache, and back returns to the list.
 * Host supplies the UI handler the page's fragments look for through BaseListFragment.
 */
package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import app.browser.NewsFragment;
import app.news2.FeedLoader;
import app.news2.NewsCache;
import app.news2.NewsCacheFactory;
import app.news2.NewsFeed;
import app.resources.ViewIds;
import newsfeed.NewsFeedServer;

/** The news page with its cached list, and an entry opened in the viewer. */
@RunWith(RobolectricTestRunner.class)
public class NewsPageTest {

    /** A small host standing for the main screen: an activity that owns a UI handler. */
    public static class Host extends FragmentActivity implements app.bundle.BaseListFragment {
        /**
         * Each call returns a new Handler on the main looper, so posted work runs when the test
         * idles that looper.
         */
        @Override
        public scala.Option<android.os.Handler> getUiHandler() {
            return scala.Option.apply(new android.os.Handler(Looper.getMainLooper()));
        }
    }

    @Test
    public void pageShowsCachedFeedAndOpensAnEntry() {
        // parseStream returns an Either; right().get() takes the parsed feed and throws if parsing
        // gave a Left.
        NewsFeed feed = FeedLoader.MODULE$.parseStream(new ByteArrayInputStream(
                NewsFeedServer.SAMPLE_FEED.getBytes(StandardCharsets.UTF_8))).right().get();
        NewsCache cache = NewsCacheFactory.MODULE$.open(RuntimeEnvironment.getApplication());
        // Saved before the page exists, so the list is filled from the cache.
        cache.save(feed);

        assertTrue(NewsSectionEntry.MODULE$.apply() instanceof NewsContainerFragment);
        assertEquals(app.resources.ResourceIds.newsTabTitle, NewsSectionEntry.MODULE$.getTitleResId());

        FragmentActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        // A generated id gives the fragment transaction a container to add the page into.
        root.setId(View.generateViewId());
        activity.setContentView(root);
        NewsContainerFragment page = new NewsContainerFragment();
        // commitNow attaches the page synchronously, and idling the main looper then lets posted
        // work put the list into the child container.
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), page).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Fragment list = page.getChildFragmentManager().findFragmentById(ViewIds.newsContainer);
        assertTrue(list instanceof NewsListFragment);
        ListView rows = ((NewsListFragment) list).getListView();
        // Two rows, one for each entry in the sample feed.
        assertEquals(2, rows.getAdapter().getCount());
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("New VR titles", ((TextView) first.findViewById(ViewIds.newsTitle)).getText().toString());

        NewsSelection entry = new NewsSelection(feed, 0);
        page.openNewsEntry2(entry);
        // Pending child transactions run first, then the looper is idled, so the container holds
        // the viewer before it is checked.
        page.getChildFragmentManager().executePendingTransactions();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getChildFragmentManager().findFragmentById(ViewIds.newsContainer) instanceof NewsFragment);
        // getEntries is an Option holding the selection just opened.
        assertEquals(entry, page.getEntries().get());

        // The entry's action marks it visited; the list's updated mark goes.
        assertTrue(cache.load().getEntries().apply(0).hasUpdate());
        // The entry is read from the cache before and after the action, so the visit has to be
        // stored, not just held in the selection.
        entry.createAction(activity).run();
        assertFalse(cache.load().getEntries().apply(0).hasUpdate());

        // Back leaves the viewer for the list.
        assertTrue(page.onBackPressed());
        page.getChildFragmentManager().executePendingTransactions();
        assertTrue(page.getChildFragmentManager().findFragmentById(ViewIds.newsContainer) instanceof NewsListFragment);
    }
}
