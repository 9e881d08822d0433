package d4;

import scala.Option;
import scala.reflect.ClassTag;

/**
 * Safe cast to Option: {@code d_2.MODULE$.a(x).a(tag, b_2.MODULE$.a())} is Some(x) when x is an
 * instance of the tag's runtime class, else None (also for null). viewcast.ViewOption and
 * app.cast.Casting are other names of this helper.
 */
public final class d_2 {
    public static final d_2 MODULE$ = new d_2();

    public Fit a(Object value) {
        return new Fit(value);
    }

    /** The value waiting to be narrowed; every spelling of the call lands in cast. */
    public static final class Fit {
        private final Object value;

        public Fit(Object value) {
            this.value = value;
        }

        @SuppressWarnings("unchecked")
        public <A> Option<A> cast(ClassTag<A> tag, Object evidence) {
            return tag.runtimeClass().isInstance(value) ? Option.apply((A) value) : Option.<A>empty();
        }

        public <A> Option<A> a(ClassTag<A> tag, Object evidence) {
            return cast(tag, evidence);
        }

        public <A> Option<A> typed(ClassTag<A> tag, Object evidence) {
            return cast(tag, evidence);
        }

        public <A> Option<A> as(ClassTag<A> tag, Object evidence) {
            return cast(tag, evidence);
        }
    }
}
