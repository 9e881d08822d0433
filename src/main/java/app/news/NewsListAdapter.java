/*
 * Fills a list with the news entries loaded from the news cache and draws each row. The
 * constructor loads the feed once and adds its entries in feed order, so row positions match feed
 * indices. getView reuses or inflates a row from NewsListConfig's layout. bindView then fills the
 * update icon, title, summary and date, each only when the row has that view. Dates come from
 * formatTimestamp, which picks a time or a date formatter; both are created lazily and tracked by
 * bits in formatFlags.
 */
package app.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.news2.NewsCache;
import app.news2.NewsCacheFactory;
import app.news2.NewsEntry;
import app.news2.NewsFeed;
import app.resources.DrawableIds;
import app.resources.ViewIds;

import scala.collection.immutable.List$;
import scala.collection.immutable.List;

import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;
import scala.runtime.BoxedUnit;

import java.text.DateFormat;
import java.util.GregorianCalendar;

import scala.Predef$;

import scala.reflect.ClassTag$;

import view.touch.ViewFinder;
import view.touch.ViewVisibility;

public class NewsListAdapter extends ArrayAdapter<NewsEntry> {
    private final NewsCache store;
    private final NewsFeed entries;

    public NewsListAdapter(Context context) {
        super(context, NewsListConfig.MODULE$.getLayoutId());
        this.store = NewsCacheFactory.MODULE$.open(context);
        // getEntries returns this same feed object, which click handling pairs with a row
        // position.
        this.entries = getStore().load();
        getEntries().getEntries().foreach(new AbstractFunction1<NewsEntry, BoxedUnit>() {
            @Override
            public BoxedUnit apply(NewsEntry entry) {
                addEntry(entry);
                return BoxedUnit.UNIT;
            }
        });
    }

    public void addEntry(NewsEntry newsEntry) {
        super.add(newsEntry);
    }

    private void bindView(View view, NewsEntry newsEntry) {
        ViewFinder findView = ViewVisibility.MODULE$.wrapView(view);
        // Resource 0 is still passed to setImageResource rather than skipping the call, so a
        // reused row's icon is overwritten as well.
        final int resId = newsEntry.hasUpdate() ? DrawableIds.newsIcon : 0;
        int iconViewId = ViewIds.newsUpdateIcon;
        ClassTag$ manifests = ClassTag$.MODULE$;
        // findView yields an option, and the foreach runs the binding only when the row contains a
        // view with that id and type.
        findView.findView(iconViewId, manifests.<ImageView>apply(ImageView.class)).foreach(new AbstractFunction1<ImageView, BoxedUnit>() {
            @Override
            public BoxedUnit apply(ImageView view2) {
                bind(view2);
                return BoxedUnit.UNIT;
            }

            public void bind(ImageView view2) {
                view2.setImageResource(resId);
            }
        });
        findView.findView(ViewIds.newsTitle, manifests.<TextView>apply(TextView.class)).foreach(new AbstractFunction1<TextView, BoxedUnit>() {
            @Override
            public BoxedUnit apply(TextView textView) {
                bind(textView);
                return BoxedUnit.UNIT;
            }

            public void bind(TextView textView) {
                textView.setText(newsEntry.getTitle());
            }
        });
        findView.findView(ViewIds.newsSummary, manifests.<TextView>apply(TextView.class)).foreach(new AbstractFunction1<TextView, BoxedUnit>() {
            @Override
            public BoxedUnit apply(TextView textView) {
                bind(textView);
                return BoxedUnit.UNIT;
            }

            public void bind(TextView textView) {
                // An entry without a summary gives null through orNull, which the TextView shows
                // as empty text.
                textView.setText((String) ((scala.Option) newsEntry.getSummary()).orNull(Predef$.MODULE$.conforms()));
            }
        });
        findView.findView(ViewIds.newsDate, manifests.<TextView>apply(TextView.class)).foreach(new AbstractFunction1<TextView, BoxedUnit>() {
            @Override
            public BoxedUnit apply(TextView textView) {
                bind(textView);
                return BoxedUnit.UNIT;
            }

            public void bind(TextView textView) {
                textView.setText(formatTimestamp(newsEntry.getUpdated()));
            }
        });
    }

    private DateFormat createDateFormat() {
        // The lock makes the flag test and the assignment atomic, so concurrent callers create the
        // short-style date instance at most once.
        synchronized (this) {
            if ((((byte) (formatFlags & 1))) == 0) {
                dateFormat = DateFormat.getDateInstance(3);
                formatFlags |= 1;
            }
        }
        return dateFormat;
    }

    private DateFormat createTimeFormat() {
        synchronized (this) {
            if ((((byte) (formatFlags & 2))) == 0) {
                timeFormat = DateFormat.getTimeInstance(3);
                formatFlags |= 2;
            }
        }
        return timeFormat;
    }

    private DateFormat getDateFormatter() {
        // Reads the volatile flag first so that later calls skip the lock. The field is assigned
        // before its bit is set, so a set bit means the field is ready.
        return (((byte) (formatFlags & 1))) == 0 ? createDateFormat() : dateFormat;
    }

    private NewsCache getStore() {
        return store;
    }

    private DateFormat getTimeFormatter() {
        // Same lazy pattern as getDateFormatter, using bit value 2 and the short time style.
        return (((byte) (formatFlags & 2))) == 0 ? createTimeFormat() : timeFormat;
    }

    private View inflateItem(ViewGroup group) {
        return LayoutInflater.from(getContext()).inflate(NewsListConfig.MODULE$.getLayoutId(), null);
    }

    public NewsFeed getEntries() {
        return entries;
    }

    /** Shows only the time for timestamps of the current day, otherwise the date. */
    public String formatTimestamp(long j) {
        // The calendar starts at the current time, so the first key is today's. setTimeInMillis
        // then moves the same calendar to the timestamp for the second key.
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        List today = calendarKey(gregorianCalendar);
        gregorianCalendar.setTimeInMillis(j);
        List day = calendarKey(gregorianCalendar);
        // Keys compare by value. An entry from earlier today and the current time share year,
        // month and day, so only the time is shown. An entry from yesterday at the same clock time
        // differs in day, so the date is shown. The timestamp is boxed because
        // DateFormat.format(Object) treats a Number as milliseconds.
        return ((today == null ? day == null : today.equals(day)) ? getTimeFormatter() : getDateFormatter()).format(BoxesRunTime.boxToLong(j));
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View itemView;
        if (view == null) {
            // A recycled view is reused as is and rebound in full, so bindView has to set every
            // field it shows.
            itemView = inflateItem(viewGroup);
        } else {
            itemView = view;
        }
        bindView(itemView, getItem(position));
        return itemView;
    }

    private DateFormat dateFormat;
    private DateFormat timeFormat;
    // Bit 1: dateFormat created, bit 2: timeFormat created.
    private volatile byte formatFlags;

    /** Year, month and day of month of the calendar. */
    private final List calendarKey(final GregorianCalendar gregorianCalendar) {
        List$ info = List$.MODULE$;
        // Maps each field constant to gregorianCalendar.get at call time, so the key reflects
        // whatever time the calendar holds when this runs.
        return (List) ((scala.collection.TraversableLike) info.apply(Predef$.MODULE$.wrapIntArray(new int[]{1, 2, 5}))).map(new AbstractFunction1() {
            @Override
            public final Object apply(Object o) {
                return BoxesRunTime.boxToInteger(fieldValue(BoxesRunTime.unboxToInt(o)));
            }

            @Override
            public int apply$mcII$sp(int field) {
                return gregorianCalendar.get(field);
            }

            public final int fieldValue(int field) {
                return apply$mcII$sp(field);
            }
        }, info.canBuildFrom());
    }
}
