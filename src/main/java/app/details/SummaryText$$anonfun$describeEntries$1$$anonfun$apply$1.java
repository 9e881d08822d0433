/*
 * Turns one (value, format resource id) pair into text, using the Resources held by the enclosing
 * describeEntries function. A null pair throws MatchError. A null or empty value gives "", so the
 * summary format still receives an argument for that slot.
 */
package app.details;

import java.io.Serializable;

import scala.MatchError;
import scala.Tuple2;
import scala.runtime.AbstractFunction1;

public final class SummaryText$$anonfun$describeEntries$1$$anonfun$apply$1 extends AbstractFunction1<Tuple2<String, Object>, String> implements Serializable {
    private final SummaryText$$anonfun$describeEntries$1 outer;

    public SummaryText$$anonfun$describeEntries$1$$anonfun$apply$1(SummaryText$$anonfun$describeEntries$1 outer) {
        this.outer = outer;
    }

    // Empty values give an empty part instead of a formatted one.
    @Override
    public final String apply(Tuple2<String, Object> entry) {
        if (entry == null) {
            throw new MatchError(entry);
        }
        String text = entry._1();
        // The format id is read as a primitive int from the boxed second element.
        int formatResId = entry._2$mcI$sp();
        return (text == null || "".equals(text)) ? "" : outer.resources.getString(formatResId, text);
    }
}
