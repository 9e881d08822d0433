/*
 * Opens detail activities on temporary files through an ACTION_VIEW intent with a file URI, then
 * reads the bound text views by id. A plain file shows its name, size and folder with the
 * no-licence line, and its thumbnail starts CastPlayerActivity on the same URI. An empty .wsdcf
 * file on CastDetailActivity shows the same no-licence state plus the cast button and its state
 * listener. The cast shadows are needed because the cast screen builds CastContext, and
 * DetailsBinder's line helpers are also checked directly.
 */
package app.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;

import app.cast.CastManager;
import app.cast.CastShadows;
import app.resources.ViewIds;
import jp.co.ixnerex.cencplayerlib.offline.OfflineDetailActivity;
import jp.co.ixnerex.toaster.castplayer.CastDetailActivity;
import jp.co.ixnerex.toaster.castplayer.CastPlayerActivity;
import scala.collection.JavaConversions;
import scala.collection.Seq;

/** The file-details binder on its screen, and CastDetailActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CastShadows.ShadowCastContext.class, CastShadows.ShadowSessionManager.class})
public class DetailsScreenTest {
    // Each test gets a fresh folder, removed after the test.
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private <A extends Activity> A open(Class<A> type, File file) {
        // setup runs the activity through resume, so binding and the options menu are done on
        // return.
        return Robolectric.buildActivity(type, new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void bindsAPlainFileAndItsThumbnailStartsThePlayer() throws Exception {
        File clip = tmp.newFile("clip.mp4");
        // The file is 2048 zero bytes; the size label is compared with the platform formatter's
        // text for the same count.
        Files.write(clip.toPath(), new byte[2048]);
        OfflineDetailActivity a = open(OfflineDetailActivity.class, clip);
        assertEquals("clip.mp4", text(a, ViewIds.file_name));
        assertEquals(Formatter.formatFileSize(a, 2048), text(a, ViewIds.file_size));
        assertEquals(clip.getParent(), text(a, ViewIds.folder_path));
        // no licence for any file: no summary, one period line "No licence" with an empty label
        assertEquals(View.GONE, a.findViewById(ViewIds.summary).getVisibility());
        assertEquals(a.getString(app.R.string.license_none), text(a, ViewIds.detail_value_1));
        assertEquals(View.GONE, a.findViewById(ViewIds.description_panel).getVisibility());
        // Clicking the thumbnail is what launches the player.
        a.findViewById(ViewIds.thumbnail).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(CastPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Uri.fromFile(clip), started.getData());
    }

    @Test
    public void aDrmFileShowsTheRefusedLicenceAndTheCastVariantHasTheCastButton() throws Exception {
        // The file is empty; only the .wsdcf name marks it as DRM content.
        File drm = tmp.newFile("movie.wsdcf");
        CastDetailActivity a = open(CastDetailActivity.class, drm);
        assertEquals("movie.wsdcf", text(a, ViewIds.file_name));
        assertEquals(View.GONE, a.findViewById(ViewIds.summary).getVisibility());
        assertEquals(a.getString(app.R.string.license_none), text(a, ViewIds.detail_value_1));
        assertTrue(shadowOf(a).getOptionsMenu().findItem(castres.CastIds.mediaRouteMenuItem) != null);
        assertSame(CastManager.getInstance(), a.mCastUtil());
        assertTrue(CastShadows.ShadowCastContext.stateListeners.contains(a.mCastStateListener()));
    }

    @Test
    public void surplusPeriodLinesAreJoinedIntoTheLastValue() throws Exception {
        // A null first argument and a bare View are enough for the two text helpers used here.
        DetailsBinder binder = new DetailsBinder(null, new View(org.robolectric.RuntimeEnvironment.getApplication()));
        // wrapLines is private and takes an int and a Scala Seq, so it is found by its exact
        // signature and called by reflection.
        Method wrap = DetailsBinder.class.getDeclaredMethod("wrapLines", int.class, Seq.class);
        wrap.setAccessible(true);
        Seq<?> lines = JavaConversions.asScalaBuffer(Arrays.asList("A: 1", "B: 2", "C: 3"));
        // With a limit of two, A: 1 gives label A and value 1, and B: 2 gives B and 2; the surplus
        // line C: 3 is appended raw, after a newline, to the last value.
        assertEquals(Arrays.asList("A", "1", "B", "2\nC: 3"), JavaConversions.seqAsJavaList((Seq<?>) wrap.invoke(binder, 2, lines)));
        // The text is split at the first colon only, with the following space dropped, so the time
        // keeps its own colon.
        assertEquals(Arrays.asList("Time", "10:30"), JavaConversions.seqAsJavaList(binder.splitOnColon("Time: 10:30")));
        // With no colon the label is empty and the whole text becomes the value.
        assertEquals(Arrays.asList("", "plain"), JavaConversions.seqAsJavaList(binder.splitOnColon("plain")));
    }
}
