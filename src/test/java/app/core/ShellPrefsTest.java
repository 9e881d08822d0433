/*
 * Checks app.core settings read from resources and preferences. It covers the page list and its
 * filtering by the pref_page_set string set, the config flags after initialize, download-suffix
 * stripping and the user agent built from a base string.
 */
package app.core;

import static org.junit.Assert.*;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scala.collection.Seq;

/** Portal pages from resources, feature flags and the user agent. */
@RunWith(RobolectricTestRunner.class)
public class ShellPrefsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void portalPagesFlagsAndUserAgent() {
        Seq<PageEntry> all = PageItemRepository.MODULE$.loadAllPageItems(ctx.getResources());
        assertEquals(3, all.size());
        // apply(1) is the second of the three entries, a page served on the local port.
        assertEquals("http://127.0.0.1:8320/guide", all.apply(1).getPath());
        // The page set defaults to the resource's (home, guide); the largest scale wins.
        Seq<PageEntry> shown = PageItemRepository.MODULE$.filterPageItems(ctx);
        assertEquals(2, shown.size());
        assertEquals(1, PageItemRepository.MODULE$.findIndexOfPage(shown));
        // commit writes synchronously, so the next filterPageItems call already sees the set
        // holding only extra.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putStringSet("pref_page_set", new HashSet<String>(Arrays.asList("extra"))).commit();
        assertEquals("extra", PageItemRepository.MODULE$.filterPageItems(ctx).apply(0).getName());

        // getConfig is read after initialize, which loads the flags from this context.
        UrlHelper.AppConfig.initialize(ctx);
        assertTrue(UrlHelper.getConfig().isNewsVisible());
        assertFalse(UrlHelper.getConfig().isBrowserHidden());
        // Only the trailing .download suffix is removed.
        assertEquals("x.mp4", UrlHelper.stripDownloadSuffix("x.mp4.download"));

        String ua = new AppInfoProvider(ctx).getToastMessage("Mozilla/5.0");
        // The base string stays as the prefix, followed by a space and text containing the package
        // name.
        assertTrue(ua, ua.startsWith("Mozilla/5.0 ") && ua.contains(ctx.getPackageName()));
    }
}
