/*
 * Swaps the global tracker's delegate for one whose tracker only records hits, sends two screen
 * views for a fragment, restores the old delegate, and then checks the hit type and the screen
 * name of the second recorded hit.
 */
package analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A fragment's screen view reaches the delegate's tracker. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTrackingTest {
    public static class NewsScreen extends Fragment {
    }

    @Test
    public void fragmentScreenViewIsSentAsAppViewWithItsName() {
        Application app = RuntimeEnvironment.getApplication();
        final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
        // Overriding send collects each hit map instead of dispatching it.
        final Tracker tracker = new Tracker() {
            @Override
            public void send(Map<String, String> hit) {
                hits.add(hit);
            }
        };
        ActivityTracker old = GlobalTracker.MODULE$.getDelegate();
        GlobalTracker.MODULE$.setDelegate(new TrackingDelegate(app) {
            @Override
            public Tracker getTracker() {
                return tracker;
            }
        });
        // The finally block restores the previous delegate, so the global state is unchanged for
        // later tests even if sending throws.
        try {
            GlobalTracker.MODULE$.sendScreenView(new NewsScreen());
            GlobalTracker.MODULE$.sendScreenView(new NewsScreen());
        } finally {
            GlobalTracker.MODULE$.setDelegate(old);
        }
        // The keys &t and &cd carry the hit type and the fragment's canonical class name.
        assertEquals(2, hits.size());
        assertEquals("appview", hits.get(1).get("&t"));
        assertEquals(NewsScreen.class.getCanonicalName(), hits.get(1).get("&cd"));
    }
}
