/*
 * Wraps a Joda-Time zone and caches its name keys and offsets per 2^32-millisecond period. A
 * query's high 32 bits choose a slot in a power-of-two array. On a miss, the slot is refilled with
 * a linked chain of the zone's transitions inside that period. The chain entries lazily compute
 * and keep the name and offset at their own start instant. Transition and standard-offset queries
 * are not cached and go straight to the wrapped zone.
 */
package app.timezone;

import org.joda.time.DateTimeZone;

public class CachedDateTimeZone extends DateTimeZone {
    /**
     * The array size minus one, so masking a period number gives a slot index.
     */
    private static final int cacheMask;

    static {
        Integer maxSize = null;
        try {
            // A SecurityException while reading the system property is treated as if the property
            // were unset.
            maxSize = Integer.getInteger("org.joda.time.tz.CachedDateTimeZone.size");
        } catch (SecurityException ignore) {
        }
        int number;
        if (maxSize == null) {
            // With no property the array has 512 slots, so cacheMask is 511.
            number = 512;
        } else {
            // Round the requested size up to a power of two.
            int mask = maxSize - 1;
            int shift = 0;
            // Counts the bits of size - 1. Size 1000 gives mask 999, 10 shifts and 1024 slots.
            // Size 512 stays 512. Zero or negative sizes skip the loop and give one slot.
            for (; mask > 0; mask >>= 1) {
                shift++;
            }
            number = 1 << shift;
        }
        cacheMask = number - 1;
    }

    private final DateTimeZone zone;
    /**
     * Transient, so default serialization skips the cache.
     */
    private transient CachedEntry[] entries;

    private static final class CachedEntry {
        public final long instant;
        public final DateTimeZone zone;
        private String cachedName;
        /**
         * Integer.MIN_VALUE marks an offset not yet computed.
         */
        private int cachedOffset = Integer.MIN_VALUE;
        private int offsetSentinel = Integer.MIN_VALUE;
        CachedEntry next;

        CachedEntry(DateTimeZone zone, long instant) {
            this.instant = instant;
            this.zone = zone;
        }

        /**
         * Follows the chain to the last entry starting at or before the instant. That entry then
         * fetches and keeps the name key at its own start, which is the key for the whole span
         * until the next transition.
         */
        public String getName(long instant) {
            CachedEntry next = this.next;
            if (next != null && instant >= next.instant) {
                return next.getName(instant);
            }
            if (cachedName == null) {
                cachedName = zone.getNameKey(this.instant);
            }
            return cachedName;
        }

        /**
         * Resolves the offset the same way as getName: the offset at the start of the governing
         * entry is cached and reused for every instant up to the next transition.
         */
        public int getOffsetAt(long instant) {
            CachedEntry next = this.next;
            if (next != null && instant >= next.instant) {
                return next.getOffsetAt(instant);
            }
            if (cachedOffset == Integer.MIN_VALUE) {
                cachedOffset = zone.getOffset(this.instant);
            }
            return cachedOffset;
        }
    }

    private CachedDateTimeZone(DateTimeZone zone) {
        // Keeps the wrapped zone's ID, so both report the same identifier.
        super(zone.getID());
        this.zone = zone;
        entries = new CachedEntry[cacheMask + 1];
    }

    private CachedEntry getEntry(long instant) {
        // An arithmetic shift, so instants before 1970 give negative periods. Masking still maps
        // them into the array, for example period -1 with mask 511 goes to slot 511.
        int period = (int) (instant >> 32);
        CachedEntry[] cache = this.entries;
        int index = cacheMask & period;
        CachedEntry entry = cache[index];
        // Different periods can share a slot. The stored entry is reused only if its own period
        // matches; otherwise the chain is rebuilt and replaces it.
        if (entry == null || (int) (entry.instant >> 32) != period) {
            entry = fillChain(instant);
            cache[index] = entry;
        }
        return entry;
    }

    // Builds the chain of transitions inside the 2^32 ms period that contains the instant.
    private CachedEntry fillChain(long instant) {
        long mask = ~0xffffffffL;
        // Clears the low 32 bits, so the chain starts at the beginning of the period, not at the
        // queried instant.
        instant = instant & mask;

        CachedEntry entry = new CachedEntry(zone, instant);
        long periodEnd = 0xffffffffL | instant;
        CachedEntry chainHead = entry;

        for (; ; ) {
            long next = zone.nextTransition(instant);
            // Stops when the zone reports no later transition (same instant returned) or the next
            // one falls beyond the period. Entries are linked in increasing time order.
            if (next == instant || next > periodEnd) {
                break;
            }
            chainHead = chainHead.next = new CachedEntry(zone, next);
            instant = next;
        }

        return entry;
    }

    public static CachedDateTimeZone of(DateTimeZone zone) {
        // Returns an existing wrapper unchanged, so a zone is never cached twice.
        if (zone instanceof CachedDateTimeZone) {
            return (CachedDateTimeZone) zone;
        }
        return new CachedDateTimeZone(zone);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof CachedDateTimeZone) {
            // Two wrappers are equal exactly when their wrapped zones are equal. hashCode uses the
            // wrapped zone's hash to match.
            return zone.equals(((CachedDateTimeZone) o).zone);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return zone.hashCode();
    }

    @Override
    public String getNameKey(long instant) {
        return getEntry(instant).getName(instant);
    }

    @Override
    public int getOffset(long instant) {
        return getEntry(instant).getOffsetAt(instant);
    }

    @Override
    public boolean isFixed() {
        return zone.isFixed();
    }

    @Override
    public long nextTransition(long instant) {
        return zone.nextTransition(instant);
    }

    @Override
    public int getStandardOffset(long instant) {
        return zone.getStandardOffset(instant);
    }

    @Override
    public long previousTransition(long instant) {
        return zone.previousTransition(instant);
    }
}
