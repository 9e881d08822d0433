/*
 * Shows the FileChooser dialog for a source with two folders. One is a plain DirProp and the other
 * is made with createDirectory under a nested path that does not exist yet. After the dialog is
 * shown, both paths exist as directories. The dialog is titled "Storage folders" and lists the
 * directory entry first, although it comes second in the source's items.
 */
package app.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.DirProp;
import app.core.Source;

import java.io.File;

import scala.collection.JavaConversions;
import scala.collection.Seq;

/** The storage-path dialog makes the source's folders and lists them, folders first. */
@RunWith(RobolectricTestRunner.class)
public class StoragePathDialogTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void foldersAreCreatedAndShownDirectoriesFirst() {
        final String file = new File(tmp.getRoot(), "movies").getPath();
        // The parent folder "old" does not exist either, so the isDirectory check below shows that
        // missing parents are created too.
        final String dir = new File(tmp.getRoot(), "old/drm").getPath();
        Source source = new Source() {
            public String getLabel() { return "SD"; }
            public String getTitle() { return "sd"; }
            public Source snapshot() { return this; }
            public Seq<DirProp> getItems() {
                // The plain entry comes first and the directory entry second; the dialog reverses
                // this order.
                return JavaConversions.asScalaBuffer(java.util.Arrays.asList(new DirProp(file, "m"), DirProp.createDirectory(dir, "d"))).toList();
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Shows the dialog through the fragment manager, then runs the looper so the fragment
        // transaction commits and the dialog is built.
        FileChooser.MODULE$.create(source, 0, 0, (Seq) scala.collection.immutable.Nil$.MODULE$).show(activity.getFragmentManager(), "paths");
        ShadowLooper.idleMainLooper();

        assertTrue(new File(dir).isDirectory());
        assertTrue(new File(file).isDirectory());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Storage folders", org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());
        // pathText1 holds the directory entry even though it is the second item, which confirms
        // the folders-first order.
        assertEquals(dir, ((TextView) dialog.findViewById(app.resources.ViewIds.pathText1)).getText().toString());
        assertEquals(file, ((TextView) dialog.findViewById(app.resources.ViewIds.pathText2)).getText().toString());
    }
}
