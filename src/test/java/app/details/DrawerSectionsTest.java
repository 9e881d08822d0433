/*
 * Checks that SectionCache hands out one drawer Section per source. Two separate Source objects
 * labelled SD get the same Section, and one labelled USB gets another. The SD section carries the
 * expected title and icon resource ids, has its requests defined and has a positive id. A null
 * source maps to the shared UnlimitedSection instance.
 */
package app.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.DirProp;
import app.core.Source;

import scala.collection.Seq;
import scala.collection.immutable.Nil$;

/** One drawer storage section per source, with its title and icon ids the right way round. */
@RunWith(RobolectricTestRunner.class)
public class DrawerSectionsTest {
    /**
     * Builds a minimal Source that differs only by label: a fixed title, a snapshot that returns
     * itself, and an empty item list. The raw cast of Nil lets the list pass as Seq<DirProp>.
     */
    private static Source source(final String label) {
        return new Source() {
            public String getLabel() { return label; }
            public String getTitle() { return "title"; }
            public Source snapshot() { return this; }
            public Seq<DirProp> getItems() { return (Seq) Nil$.MODULE$; }
        };
    }

    @Test
    public void sectionsAreCachedPerSourceWithTitleAndIcon() {
        Section sd = SectionCache.INSTANCE.sectionFor(source("SD"));
        // This is a different Source instance with the same label, so assertSame shows the cache
        // does not key on object identity.
        assertSame(sd, SectionCache.INSTANCE.sectionFor(source("SD")));
        assertNotSame(sd, SectionCache.INSTANCE.sectionFor(source("USB")));
        assertEquals(app.R.string.section_title, sd.getTitleResId());
        assertEquals(app.R.drawable.section_icon, sd.getIconResId());
        assertTrue(sd.getRequests().isDefined());
        assertTrue(sd.id() > 0);
        // A null source does not throw; it gets the UnlimitedSection singleton.
        assertSame(Section.UnlimitedSection.INSTANCE, SectionCache.INSTANCE.sectionFor(null));
    }
}
