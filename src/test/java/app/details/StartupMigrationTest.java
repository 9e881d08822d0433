/*
 * Checks the start-up move of old-layout DRM files. FileTransporter moves each data file and its
 * .xml from an old folder into a new one, picks a free name on a clash, and leaves other files
 * behind. showResult then broadcasts the scan action and shows a toast with the count. Finally
 * StartupTasks.run is run against the application.
 */
package app.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.DirProp;

import java.io.File;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The start-up migration moves old-layout DRM files (with their .xml) and reports it. */
@RunWith(RobolectricTestRunner.class)
public class StartupMigrationTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void oldFilesMoveUnderAFreeNameAndTheListIsUpdated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File old = tmp.newFolder("old"), dest = tmp.newFolder("new");
        assertTrue(new File(old, "clip.wsdcf").createNewFile());
        assertTrue(new File(old, "clip.xml").createNewFile());
        assertTrue(new File(old, "notes.txt").createNewFile());
        // A clip.wsdcf already in the destination forces a rename, so clip becomes clip_1 for both
        // the data file and its .xml.
        assertTrue(new File(dest, "clip.wsdcf").createNewFile());

        FileTransporter transporter = new FileTransporter(app);
        // The source is built with createDirectory and the destination with the plain constructor.
        // The count is 1 although two files moved, so only data files are counted.
        int moved = transporter.transferBetween(DirProp.createDirectory(old.getPath(), "old"), new DirProp(dest.getPath(), "new"));
        assertEquals(1, moved);
        assertTrue(new File(dest, "clip_1.wsdcf").isFile());
        assertTrue(new File(dest, "clip_1.xml").isFile());
        assertFalse(new File(old, "clip.wsdcf").exists());
        // notes.txt has no DRM extension, so it stays in the old folder.
        assertTrue(new File(old, "notes.txt").exists());

        transporter.showResult("Storage", moved);
        // Runs the main looper so the posted broadcast and toast are delivered before they are
        // checked.
        ShadowLooper.idleMainLooper();
        List<android.content.Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the last broadcast is checked, because earlier ones may already be recorded.
        assertEquals(ScanActions.MODULE$.action(), sent.get(sent.size() - 1).getAction());
        assertEquals("Moved 1 files into Storage", ShadowToast.getTextOfLatestToast());

        // The test only checks that the start-up tasks run without throwing.
        StartupTasks.MODULE$.run(app);
        ShadowLooper.idleMainLooper();
    }
}
