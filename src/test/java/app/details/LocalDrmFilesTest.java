/*
 * Exercises the local DRM file layer. FileNames recognises data files and builds their entries,
 * FileSessionFactory opens a session on a .WSDCF file and reads its same-named .json sidecar, and
 * SummaryText and PeriodFormatter turn License and Limit values into display text. XmlFileWriter
 * and XmlParser round-trip StringResources through a file. Each test works in its own
 * TemporaryFolder and takes strings and resources from the Robolectric application.
 */
package app.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.content.MetadataValuesFactory;
import app.content.SphericalMetadata;
import app.content.StringResources;
import app.content.XmlFileWriter;
import app.content.XmlParser;
import app.drm.License;
import app.drm.Limit;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import scala.collection.JavaConversions;
import scala.util.Either;

/** Local DRM files (session, naming, licence text) and their .json and .xml metadata files. */
@RunWith(RobolectricTestRunner.class)
public class LocalDrmFilesTest {
    /**
     * Gives each test a fresh directory that is removed afterwards, so the fixed names such as
     * Clip.xml and clip.xml never meet between tests.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sessionOfADrmFileReadsItsJsonCompanionAndHasNoLicence() throws Exception {
        File data = tmp.newFile("Clip.WSDCF");
        // The sidecar shares the base name Clip. Its yaw of 400 is out of range and its pitch is
        // written as a string, while the stereo mode is absent; these inputs check how the index
        // normalises them.
        Files.write(new File(tmp.getRoot(), "Clip.json").toPath(),
                "{\"transform\": {\"projection\": \"dome_master\",\n \"initial_yaw\": 400, \"initial_pitch\": \"90\"}}".getBytes(StandardCharsets.UTF_8));
        assertTrue(FileNames.INSTANCE.isDataFile(data));
        assertFalse(FileNames.INSTANCE.hasKnownExtension("clip.mp4"));
        assertTrue(FileNames.INSTANCE.hasKnownExtension("x.dcf"));
        // The entry's data file is the same base name with .xml in the same folder, so Clip.WSDCF
        // maps to Clip.xml.
        assertEquals(new File(tmp.getRoot(), "Clip.xml"), FileNames.INSTANCE.newFileEntry(data).getDataFile());

        FileSession session = new FileSessionFactory(app).createSession(data);
        // With no licence stored, the session has no current entry, still reports all entries
        // valid, and its summary yields no lines.
        assertNull(session.currentEntry());
        assertTrue(session.allValid());
        assertTrue(session.getSummary().describeEntries(app.getResources()).isEmpty());
        SphericalMetadata index = session.getIndex();
        assertTrue(index.hasSupportedProjection());
        // Worked case: the sidecar's yaw of 400 comes back as 180, the string "90" is read as the
        // number 90, and the missing stereo mode defaults to "mono".
        assertEquals(180, index.getInitialYaw());
        assertEquals(90, index.getInitialPitch());
        assertEquals("mono", index.getStereoMode());
    }

    @Test
    public void licenceAndLimitBecomeDisplayText() {
        License license = new License();
        license.primaryInfo = "A";
        license.tertiaryInfo = "C";
        // The primary and tertiary info are joined with their labels and two spaces. The unset
        // secondary info adds nothing.
        assertEquals("Rights: A  Note: C", new SummaryText(license).describeAll(app.getResources()));

        PeriodFormatter f = new PeriodFormatter(app);
        // A null limit gives the single "No licence" line rather than failing.
        assertEquals(List.of("No licence"), lines(f, null));
        assertEquals(List.of("Unlimited"), lines(f, limit(Limit.CountState.UNLIMITED, 0, Limit.WindowState.UNLIMITED)));
        assertEquals(List.of("3 plays left"), lines(f, limit(Limit.CountState.REMAINING, 3, Limit.WindowState.UNLIMITED)));
        // NO_MORE wins over an open window: only the unusable line appears, with no date line.
        assertEquals(List.of("Licence no longer usable"), lines(f, limit(Limit.CountState.NO_MORE, 0, Limit.WindowState.INSIDE)));
        // REMAINING inside a window gives two lines, the "Until " date first and the count second;
        // the count text is not singularised for 1.
        List<String> both = lines(f, limit(Limit.CountState.REMAINING, 1, Limit.WindowState.INSIDE));
        assertTrue(both.get(0).startsWith("Until "));
        assertEquals("1 plays left", both.get(1));
    }

    @Test
    public void contentXmlIsWrittenAndReadBack() throws Exception {
        File xml = tmp.newFile("clip.xml");
        // The ampersand in the title checks that XML escaping survives the write and the read
        // back.
        StringResources in = new StringResources("Title & text", MetadataValuesFactory.MODULE$.forPostPlayUrl("http://127.0.0.1/next"));
        assertTrue(XmlFileWriter.MODULE$.writeXmlFile(xml, in).isRight());
        assertTrue(new String(Files.readAllBytes(xml.toPath()), StandardCharsets.UTF_8).startsWith("<?xml"));

        Either<Throwable, StringResources> out = XmlParser.MODULE$.parseFile(xml);
        StringResources read = out.right().get();
        assertEquals("Title & text", read.text());
        assertEquals("http://127.0.0.1/next", read.metadata().getPostPlayUrl().get());
        // There are no files next to clip.wsdcf, so readKeys returns an empty result instead of
        // failing.
        assertTrue(new NamedFile(new File(tmp.getRoot(), "clip.wsdcf")).readKeys().isEmpty());

        // Truncated, unclosed XML makes parseFile return a Left rather than throw.
        Files.write(xml.toPath(), "<content><text>x</tex".getBytes(StandardCharsets.UTF_8));
        assertTrue(XmlParser.MODULE$.parseFile(xml).isLeft());
    }

    /**
     * Builds a Limit whose window starts at the epoch, Date(0); only the states and the count vary
     * between cases.
     */
    private static Limit limit(Limit.CountState count, int remaining, Limit.WindowState window) {
        return new Limit(count, remaining, new Limit.Range(window, new Date(0)));
    }

    /**
     * Copies the Scala Seq from describePeriod into a Java List. This lets assertEquals compare it
     * with List.of, because List equality is element by element.
     */
    private static List<String> lines(PeriodFormatter f, Limit limit) {
        return Arrays.asList((String[]) JavaConversions.seqAsJavaList(f.describePeriod(limit)).toArray(new String[0]));
    }
}
