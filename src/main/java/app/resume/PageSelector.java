/*
 * Builds a predicate over (key, BackgroundObject) entries that decides which entries to keep,
 * judged by each entry's order and time. With no target time, or no entry newer than it, the
 * predicate comes from a count-based cut on orders for maxCount or minCount. With a target time it
 * keeps entries whose order is at least the lowest order among entries newer than that time. It
 * falls back to the count-based cut when that match count lies outside minCount to maxCount. Every
 * predicate built here tests only order greater than some limit.
 */
package app.resume;

import scala.math.Ordering;

import scala.runtime.RichInt$;
import scala.runtime.BoxesRunTime;

import java.io.Serializable;

import scala.Option;
import scala.Function1;
import scala.Predef$;
import scala.Tuple2;
import scala.MatchError;
import scala.None$;
import scala.Some;

import scala.collection.Seq$;
import scala.collection.Seq;
import scala.runtime.AbstractFunction2;
import scala.runtime.AbstractPartialFunction;

public class PageSelector {
    /**
     * Upper bound on how many entries a time-based match may keep before a count-based cut
     * replaces it; it is also the count used when there is no target.
     */
    private final int maxCount;
    /**
     * Optional boxed long time; None means selection purely by count.
     */
    private final Option<Object> target;
    /**
     * Lower bound for time-based matches, and the count used when no entry is newer than the
     * target.
     */
    private final int minCount;

    public PageSelector(int maxCount, Option<Object> target, int minCount) {
        this.maxCount = maxCount;
        this.target = target;
        this.minCount = minCount;
    }

    private final Function1<Tuple2<String, BackgroundObject>, Object> selectAt(int n, Seq<Tuple2<String, BackgroundObject>> items) {
        return buildSelector(items, n);
    }

    /**
     * Computes the surplus as size minus n; a surplus of zero or less keeps everything, for
     * example 3 items with n = 5. Otherwise the orders are passed with the surplus to
     * Ranking.smallest, and the last value it returns becomes the limit for selectBefore, so only
     * entries with a greater order pass. For example, 10 items with n = 4 give a surplus of 6.
     */
    private Function1<Tuple2<String, BackgroundObject>, Object> buildSelector(Seq<Tuple2<String, BackgroundObject>> items, int n) {
        int size = items.size() - n;
        Function1<Tuple2<String, BackgroundObject>, Object> selectOutOfRange;
        if (size <= 0) {
            final class AlwaysTrue extends h6.l_2 implements Serializable {
                public AlwaysTrue(PageSelector outer) {
                }

                @Override
                public final Object apply_2(Object instance) {
                    return BoxesRunTime.boxToBoolean(test((Tuple2) instance));
                }

                public final boolean test(Tuple2<String, BackgroundObject> pair) {
                    return true;
                }
            }
            selectOutOfRange = new AlwaysTrue(this);
        } else {
            final class IndexMapper
                    extends h6.l_2
                    implements Serializable {
                public IndexMapper(PageSelector outer) {
                }

                @Override
                public final Object apply_2(Object pair) {
                    return BoxesRunTime.boxToInteger(this.orderOf((Tuple2) pair));
                }

                public final int orderOf(Tuple2<String, BackgroundObject> pair) {
                    return pair._2().order();
                }
            }
            Seq map = (Seq)
                    ((scala.collection.TraversableLike) items).map(
                            new IndexMapper(this),
                            Seq$.MODULE$.canBuildFrom()
                    );
            selectOutOfRange = selectBefore(
                    BoxesRunTime.unboxToInt(
                            Ranking.MODULE$.smallest(
                                    map,
                                    size,
                                    Ordering.Int$.MODULE$
                            ).last()));
        }
        return selectOutOfRange;
    }

    /**
     * Returns None when no entry is newer than time, because reduceLeftOption on the empty
     * collected sequence gives None. For example, newer entries with orders 7, 5 and 9 give a
     * minimum of 5 and a predicate keeping orders of 5 or more.
     */
    private Option<Function1<Tuple2<String, BackgroundObject>, Object>> findByTime(Seq<Tuple2<String, BackgroundObject>> items, long time) {
        final class PreviousPageFinder extends h6.l_2 implements Serializable {
            @Override
            public final Object apply_2(Object order) {
                return selectFrom(BoxesRunTime.unboxToInt(order));
            }

            public final Function1<Tuple2<String, BackgroundObject>, Object> selectFrom(int order) {
                // Subtracting one turns the strict greater-than test of selectBefore into order >=
                // the minimum, so the lowest newer entry itself is kept.
                return PageSelector.this.selectBefore(order - 1);
            }
        }
        final class MinReducer extends AbstractFunction2<Object, Object, Object> implements Serializable {
            public MinReducer(PageSelector outer) {
            }

            public final int apply(int first, int second) {
                return apply$mcIII$sp(first, second);
            }

            @Override
            public final Object apply(Object first, Object second) {
                return BoxesRunTime.boxToInteger(apply(BoxesRunTime.unboxToInt(first), BoxesRunTime.unboxToInt(second)));
            }

            @Override
            public int apply$mcIII$sp(int first, int second) {
                return RichInt$.MODULE$.min$extension(Predef$.MODULE$.intWrapper(first), second);
            }
        }
        final class BeforeTimeMatcher extends AbstractPartialFunction<Tuple2<String, BackgroundObject>, Object>
                implements Serializable {
            private final long notBeyond;

            public BeforeTimeMatcher(PageSelector resumeRepository, long notBeyond) {
                this.notBeyond = notBeyond;
            }

            @Override
            public final <A1 extends Tuple2<String, BackgroundObject>, B1> B1 applyOrElse(A1 pair, Function1<A1, B1> fallback) {
                B1 result;
                // Only entries strictly newer than notBeyond contribute their order; an entry with
                // exactly that time is skipped.
                if (notBeyond < pair._2().time()) {
                    result = (B1) BoxesRunTime.boxToInteger(pair._2().order());
                } else {
                    result = fallback.apply(pair);
                }
                return result;
            }

            @Override
            public final boolean isDefinedAt(Tuple2<String, BackgroundObject> pair) {
                return notBeyond < pair._2().time();
            }
        }
        // lowest order among entries newer than the given time, turned into a selector from that order on
        return ((Seq) ((scala.collection.TraversableLike) items).collect(new BeforeTimeMatcher(this, time), Seq$.MODULE$.canBuildFrom()))
                .reduceLeftOption(new MinReducer(this))
                .map(new PreviousPageFinder());
    }

    /**
     * The predicate passes entries whose order is strictly greater than n, so n = 4 keeps order 5
     * and up but not 4. It holds no state beyond n.
     */
    public Function1<Tuple2<String, BackgroundObject>, Object> selectBefore(int n) {
        final class IndexLessThanFilter extends h6.l_2 implements Serializable {
            private final int limit;

            public IndexLessThanFilter(PageSelector resumeRepository, int limit) {
                this.limit = limit;
            }

            public final boolean selectItem(Tuple2<String, BackgroundObject> pair) {
                return limit < pair._2().order();
            }

            @Override
            public final Object apply_2(Object pair) {
                return BoxesRunTime.boxToBoolean(
                        selectItem((Tuple2) pair));
            }
        }
        return new IndexLessThanFilter(this, n);
    }

    /**
     * No target selects by maxCount. A target time goes through findByTime, and when no entry is
     * newer the selector falls back to minCount. Otherwise the match count decides: with minCount
     * 3 and maxCount 10, 5 matches return the time predicate unchanged, 2 matches use selectAt(3)
     * and 12 matches use selectAt(10).
     */
    public Function1<Tuple2<String, BackgroundObject>, Object> select(Seq<Tuple2<String, BackgroundObject>> items) {
        Option<Object> option = this.target;
        None$ emptyStream = None$.MODULE$;
        int n;
        Function1 resultLocation2;
        if (emptyStream.equals(option)) {
            n = this.maxCount;
        } else {
            // Any option that is neither empty nor a value throws MatchError.
            if (!(option instanceof Some)) {
                throw new MatchError(option);
            }
            Option<Function1<Tuple2<String, BackgroundObject>, Object>> item2 = this.findByTime(items, BoxesRunTime.unboxToLong(((Some) option).x()));
            if (!emptyStream.equals(item2)) {
                if (!(item2 instanceof Some)) {
                    throw new MatchError(item2);
                }
                resultLocation2 = (Function1) ((Some) item2).x();
                // items.count applies the predicate to every entry, so the bound check costs one
                // full pass over items.
                int matchCount = items.count(resultLocation2);
                // too few matches fall back to minCount, too many to maxCount
                int bound = this.minCount;
                if (matchCount >= bound) {
                    bound = this.maxCount;
                    if (bound >= matchCount) {
                        return resultLocation2;
                    }
                }
                resultLocation2 = this.selectAt(bound, items);
                return resultLocation2;
            }
            n = this.minCount;
        }
        resultLocation2 = this.selectAt(n, items);
        return resultLocation2;
    }
}
