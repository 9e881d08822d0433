/*
 * Resolves each resource id to its key string through the screen's context, keeping their order,
 * then builds an updater that uses the tag's runtime class as its preference type check.
 */
package summary;

import android.preference.Preference;
import android.preference.PreferenceScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import scala.collection.Seq;
import scala.reflect.ClassTag;

/** Builds a SummaryUpdater for the preferences whose key strings have the given resource ids. */
public class SummaryUpdaters {
    public static final SummaryUpdaters MODULE$ = new SummaryUpdaters();

    public <T extends Preference> SummaryUpdater<T> create(PreferenceScreen screen, Seq<Object> keyIds, ClassTag<T> type,
            Function<Preference, CharSequence> conversion, SummaryFormat format) {
        List<String> keys = new ArrayList<>();
        // Each element must be a boxed Integer; any other type throws ClassCastException.
        for (int i = 0; i < keyIds.length(); i++)
            keys.add(screen.getContext().getString((Integer) keyIds.apply(i)));
        return new SummaryUpdater<>(screen, keys, type.runtimeClass(), conversion, format);
    }
}
