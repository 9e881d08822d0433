package app.timezone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.joda.time.DateTimeZone;
import org.junit.Test;

/** The cached zone answers like the joda-time zone it wraps, across DST changes. */
public class CachedDateTimeZoneTest {
    @Test
    public void cachedOffsetsAndNamesMatchTheWrappedZone() {
        DateTimeZone berlin = DateTimeZone.forID("Europe/Berlin");
        CachedDateTimeZone cached = CachedDateTimeZone.of(berlin);
        assertSame(cached, CachedDateTimeZone.of(cached));
        assertEquals(cached, CachedDateTimeZone.of(berlin));
        assertEquals("Europe/Berlin", cached.getID());
        // Every 3 days over two years, both before and after each lookup was cached.
        for (int pass = 0; pass < 2; pass++) {
            for (long t = 1_600_000_000_000L; t < 1_663_000_000_000L; t += 3 * 86_400_000L) {
                assertEquals(berlin.getOffset(t), cached.getOffset(t));
                assertEquals(berlin.getNameKey(t), cached.getNameKey(t));
                assertEquals(berlin.nextTransition(t), cached.nextTransition(t));
            }
        }
        assertEquals(3_600_000, cached.getStandardOffset(1_600_000_000_000L));
    }
}
