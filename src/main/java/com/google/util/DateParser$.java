package com.google.util;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

/** RFC 3339 / ISO 8601 parser for Atom timestamps: a date alone or a date with time and zone. */
public final class DateParser$ {
    public static final DateParser$ MODULE$ = new DateParser$();

    private DateParser$() {
    }

    /** "2024-05-01" or "2024-05-01T09:30:00Z"; a malformed text throws IllegalArgumentException. */
    public DateTime parseDateOrDateTime(String text) {
        return ISODateTimeFormat.dateOptionalTimeParser().withOffsetParsed().parseDateTime(text);
    }
}
