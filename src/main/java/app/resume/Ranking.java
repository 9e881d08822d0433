package app.resume;

import scala.collection.Seq;
import scala.math.Ordering;

/** Ranking helpers for PageSelector. */
public final class Ranking {
    public static final Ranking MODULE$ = new Ranking();

    private Ranking() {
    }

    /** The n smallest values in ascending order (all of them when there are fewer). */
    public <T> Seq<T> smallest(Seq<T> values, int n, Ordering<T> ord) {
        return (Seq<T>) values.sorted(ord).take(n);
    }
}
