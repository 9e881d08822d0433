/*
 * Saves positions through ResumeStore and reads them back through a second store and through the
 * ResumePositions helper. After 56 saves only the 50 most recent keys remain, and missing keys
 * read as 0.
 */
package app.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Resume positions kept in the "videoResumeStore" preferences, newest 50 only. */
@RunWith(RobolectricTestRunner.class)
public class ResumeStoresTest {
    @Test
    public void positionsAreSavedReadAndPrunedToTheNewest() {
        Context app = RuntimeEnvironment.getApplication();
        ResumeStore store = ResumeStores.obtain(app);
        assertEquals(0, store.readInt("movie"));
        store.savePosition("movie", 4200);
        assertEquals(4200, ResumeStores.obtain(app).readInt("movie"));
        assertEquals(4200, ResumePositions.getPosition(store, "movie"));

        // 55 more saves after "movie" make 56 keys. The oldest six, "movie" and m0 to m4, are
        // pruned, so m5 is the oldest kept.
        for (int i = 0; i < 55; i++)
            store.savePosition("m" + i, i);
        assertFalse(store.findPosition("movie").isDefined());
        assertFalse(store.findPosition("m4").isDefined());
        assertTrue(store.findPosition("m5").isDefined());
        assertEquals(50, app.getSharedPreferences("videoResumeStore", 0).getAll().size());

        store.clearAll();
        // After clearAll, a key that was present reads as the default 0.
        assertEquals(0, store.readInt("m54"));
    }
}
