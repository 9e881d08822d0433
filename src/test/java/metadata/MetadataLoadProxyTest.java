/*
 * Registers title and duration metadata for one URL and an exception for another with
 * ShadowMediaMetadataRetriever, then loads both through the proxy. A listener records each result
 * or error as a string. The test checks the first load's text and its cache entry, that a repeat
 * load for the same URL is answered before load returns, and that the failing URL reports the
 * exception's message.
 */
package metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import details.LoadOptions;
import media.Metadata;
import scala.Option;

/** The metadata loader reads once, caches by URL, and reports errors. */
@RunWith(RobolectricTestRunner.class)
public class MetadataLoadProxyTest {
    /**
     * Minimal request that supplies only the URL; options and pending URL are ignored.
     */
    static final class Request implements MetadataRequest {
        final String url;
        Request(String url) { this.url = url; }
        @Override public String getUrl() { return url; }
        @Override public void setOptions(LoadOptions options) { }
        @Override public void setPendingUrl(Option<String> pending) { }
    }

    final List<String> events = new ArrayList<>();

    /**
     * Polls up to 100 times at 20 ms, about 2 s, idling the main looper each time; on timeout it
     * returns quietly, so the assertion that follows reports the failure.
     */
    private void awaitEvents(int count) throws InterruptedException {
        for (int i = 0; i < 100 && events.size() < count; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadsCachesAndReportsErrors() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Uri clip = Uri.parse("file:///sdcard/Movies/clip.mp4");
        // Shadow entries are keyed by a context-and-Uri DataSource, so the loader has to set the
        // same Uri on its retriever for the values to be found.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, clip), MediaMetadataRetriever.METADATA_KEY_TITLE, "Clip");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, clip), MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        Uri broken = Uri.parse("file:///sdcard/Movies/broken.mp4");
        // The retriever throws this exception for the broken file, and its message "unreadable" is
        // the text the error event must carry.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(context, broken), new IllegalArgumentException("unreadable"));

        MetadataLoadProxy proxy = MetadataLoadProxyKt.create();
        proxy.attachListener(new MetadataListener() {
            @Override public void onLoaded(MetadataRequest request, Metadata metadata) { events.add(metadata.title + "/" + metadata.durationMs); }
            @Override public void onError(MetadataRequest request, Throwable error) { events.add("error " + error.getMessage()); }
        });

        proxy.load(new Request(clip.toString()), context);
        awaitEvents(1);
        assertEquals("Clip/60000", events.get(0));
        // The cache is keyed by the request's URL string.
        assertTrue(proxy.cache.get(clip.toString()) != null);

        // A second request for the same URL is answered from the cache before load returns.
        proxy.load(new Request(clip.toString()), context);
        // There is no wait or looper idle before this check, so the second event must already be
        // recorded when load returns.
        assertEquals(2, events.size());

        proxy.load(new Request(broken.toString()), context);
        awaitEvents(3);
        assertEquals("error unreadable", events.get(2));
    }
}
