package util;

import scala.Option;
import scala.reflect.ClassTag;

/**
 * The toolbox's safe cast: {@code of(x).as(classTag, evidence)} is Some(x) when x is an instance
 * of the tag's class, else None (also for null). The same helper is called under other names
 * (d4.d_2, d4.TypeFit, app.common.Casts, lang.Cast, util.FragmentLookup, app.util.SafeCast,
 * app.cast.Casting, viewcast.ViewOption); those are subclasses of this one, and every entry name is here.
 */
public class SafeCast {
    public static final SafeCast MODULE$ = new SafeCast();

    protected SafeCast() {
    }

    public Target of(Object value) { return new Target(value); }
    public Target from(Object value) { return of(value); }
    public Target wrap(Object value) { return of(value); }
    public Target a(Object value) { return of(value); }

    /** The value waiting for its target type. */
    public static final class Target {
        private final Object value;

        public Target(Object value) {
            this.value = value;
        }

        @SuppressWarnings({"rawtypes", "unchecked"})
        public Option as(ClassTag<?> tag, CastEvidence<?> evidence) {
            return ((ClassTag) tag).unapply(value);
        }

        public Option cast(ClassTag<?> tag, CastEvidence<?> evidence) { return as(tag, evidence); }
        public Option castTo(ClassTag<?> tag, CastEvidence<?> evidence) { return as(tag, evidence); }
        public Option a(ClassTag<?> tag, CastEvidence<?> evidence) { return as(tag, evidence); }
        public Option typed(ClassTag<?> tag, CastEvidence<?> evidence) { return as(tag, evidence); }
        public Option observe(ClassTag<?> tag, CastEvidence<?> evidence) { return as(tag, evidence); }
        public Option findChildren(ClassTag<?> tag, CastEvidence<?> evidence) { return as(tag, evidence); }
        public Option ofType(ClassTag<?> tag, CastEvidence<?> evidence) { return as(tag, evidence); }
    }
}
