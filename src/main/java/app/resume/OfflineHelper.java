/*
 * Stores one resume point per key as a formatted string in SharedPreferences and reads it back as
 * a position. entries() parses the string values into key and point pairs. savePosition uses it
 * twice: first to pick the next order number, then, after writing, to decide which keys to drop.
 * findPosition and readInt read a single key, and clearAll wipes the file.
 */
package app.resume;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import scala.None$;
import scala.Option;
import scala.Some;
import scala.Tuple2;
import scala.collection.JavaConversions;
import scala.collection.Seq;

/**
 * The resume store on SharedPreferences: each key holds "position, order, time"
 * (ResumePointFormatter). After each save only the newest MAX_ENTRIES points are kept (PageSelector).
 */
public final class OfflineHelper implements ResumeStore {
    static final int MAX_ENTRIES = 50;

    private final SharedPreferences preferences;

    public OfflineHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Values that are not strings, or strings the formatter can't parse, are left out, so the list
     * holds only well-formed points.
     */
    private List<Tuple2<String, BackgroundObject>> entries() {
        List<Tuple2<String, BackgroundObject>> list = new ArrayList<>();
        for (Map.Entry<String, ?> e : preferences.getAll().entrySet()) {
            if (!(e.getValue() instanceof String))
                continue;
            Option<BackgroundObject> point = ResumePointFormatter.MODULE$.parse((String) e.getValue());
            if (point.isDefined())
                list.add(new Tuple2<>(e.getKey(), point.get()));
        }
        return list;
    }

    @Override
    public void savePosition(String key, int position) {
        // The new point gets one more than the highest stored order: with orders 3 and 7 stored it
        // gets 8, and with none it gets 1.
        int order = 0;
        for (Tuple2<String, BackgroundObject> e : entries())
            order = Math.max(order, e._2().order());
        // The point is written and committed before entries() runs again, so the new point takes
        // part in the trimming below.
        preferences.edit().putString(key, ResumePointFormatter.MODULE$.apply_2(new BackgroundObject(position, order + 1, System.currentTimeMillis()))).commit();
        Seq<Tuple2<String, BackgroundObject>> all = JavaConversions.asScalaBuffer(entries()).toList();
        // The selector returns a predicate over the pairs, and each pair it maps to false has its
        // key removed.
        scala.Function1<Tuple2<String, BackgroundObject>, Object> keep = new PageSelector(MAX_ENTRIES, (Option) None$.MODULE$, MAX_ENTRIES).select(all);
        SharedPreferences.Editor editor = preferences.edit();
        for (Tuple2<String, BackgroundObject> e : JavaConversions.seqAsJavaList(all))
            if (!(Boolean) keep.apply(e))
                editor.remove(e._1());
        editor.commit();
    }

    @Override
    public int readInt(String key) {
        Option<Object> position = findPosition(key);
        // 0 stands both for a stored position of 0 and for no point at all; callers that need the
        // difference use findPosition.
        return position.isDefined() ? (Integer) position.get() : 0;
    }

    @Override
    public Option<Object> findPosition(String key) {
        // getString throws ClassCastException if the key holds a non-string value.
        String value = preferences.getString(key, null);
        Option<BackgroundObject> point = value == null ? (Option) None$.MODULE$ : ResumePointFormatter.MODULE$.parse(value);
        return point.isDefined() ? new Some<>(point.get().id()) : (Option) None$.MODULE$;
    }

    @Override
    public void clearAll() {
        // Clears every key in the preferences file, not only those written by this store.
        preferences.edit().clear().commit();
    }
}
