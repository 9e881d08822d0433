/*
 * Turns a license Limit into one or two localized lines describing its time window and its use
 * count. describePeriod chooses the case from the window state and the count state together.
 * countText and timeText each format one half, and dates and times use the device's formats
 * obtained through the context.
 */
package app.details;

import android.content.Context;

import java.text.DateFormat;
import java.util.Date;

import app.R;
import app.drm.Limit;
import app.drm.Limit.CountState;
import app.drm.Limit.WindowState;
import scala.MatchError;
import scala.Predef$;
import scala.Tuple2;
import scala.collection.immutable.List$;
import scala.collection.Seq;

public class PeriodFormatter {
    private final Context context;

    /**
     * Returns null for an unlimited count, so it should only be called when the count is limited;
     * an unrecognised state throws MatchError.
     */
    private final String countText(Limit limit, CountState countState) {
        if (CountState.UNLIMITED.equals(countState)) {
            return null;
        }
        if (CountState.NO_MORE.equals(countState)) {
            return this.context.getString(R.string.license_count_exhausted);
        }
        if (CountState.REMAINING.equals(countState)) {
            // The remaining count fills the format argument, so 3 gives the text for three uses
            // left.
            return this.context.getString(R.string.license_count_remaining, limit.remaining);
        }
        throw new MatchError(countState);
    }

    private DateFormat dateFormat() {
        return android.text.format.DateFormat.getDateFormat(this.context);
    }

    /**
     * Like countText, this returns null for an unlimited window. Inside the window, the range's
     * date fills the "until" text twice, once as a date and once as a time.
     */
    private final String timeText(Limit limit, WindowState windowState) {
        if (WindowState.UNLIMITED.equals(windowState)) {
            return null;
        }
        if (WindowState.AFTER_END.equals(windowState)) {
            return this.context.getString(R.string.license_period_expired);
        }
        if (WindowState.BEFORE_START.equals(windowState)) {
            return this.context.getString(R.string.license_period_not_started);
        }
        if (WindowState.INSIDE.equals(windowState)) {
            Date date = limit.range.getDate();
            return this.context.getString(R.string.license_period_until, dateFormat().format(date), timeFormat().format(date));
        }
        throw new MatchError(windowState);
    }

    private DateFormat timeFormat() {
        return android.text.format.DateFormat.getTimeFormat(this.context);
    }

    public PeriodFormatter(Context context2) {
        this.context = context2;
    }

    /**
     * A null limit gives the single no-license line. Otherwise the order of the checks decides the
     * case: both unlimited give one unlimited line, an unlimited window shows only the count, and
     * an unlimited count shows only the time. An expired window or an exhausted count gives one
     * unavailable line, and any other pair shows time then count. For example, a window inside its
     * range with 2 uses left yields the until-date line followed by the remaining-uses line.
     */
    public Seq<String> describePeriod(Limit limit) {
        Seq<String> sequence;
        if (limit == null) {
            return (Seq) List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new String[]{this.context.getString(R.string.license_none)}));
        }
        WindowState state = limit.range.getState();
        CountState countState = limit.getCountState();
        Tuple2 pair2 = new Tuple2(state, countState);
        WindowState windowState = (WindowState) pair2._1();
        CountState countState2 = (CountState) pair2._2();
        WindowState windowState2 = WindowState.UNLIMITED;
        if (windowState2.equals(windowState) && CountState.UNLIMITED.equals(countState2)) {
            sequence = (Seq) List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new String[]{this.context.getString(R.string.license_unlimited)}));
        } else if (windowState2.equals((WindowState) pair2._1())) {
            // Reached only when the count is limited, because the both-unlimited case was taken
            // above, so countText returns text here.
            sequence = (Seq) List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new String[]{countText(limit, countState)}));
        } else if (CountState.UNLIMITED.equals((CountState) pair2._2())) {
            // The window is not unlimited on this branch, so timeText returns text.
            sequence = (Seq) List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new String[]{timeText(limit, state)}));
        } else if (WindowState.AFTER_END.equals((WindowState) pair2._1()) || CountState.NO_MORE.equals((CountState) pair2._2())) {
            sequence = (Seq) List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new String[]{this.context.getString(R.string.license_unavailable)}));
        } else {
            // Both halves are limited and neither is finished, so both helpers return text, and
            // the time line comes first.
            sequence = (Seq) List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new String[]{timeText(limit, state), countText(limit, countState)}));
        }
        return sequence;
    }
}
