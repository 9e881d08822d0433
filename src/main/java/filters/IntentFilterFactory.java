package filters;

import android.content.IntentFilter;

import scala.Function1;

/** Builds an IntentFilter by handing it to a function that adds actions, categories, ... */
public class IntentFilterFactory {
    public static final IntentFilterFactory MODULE$ = new IntentFilterFactory();

    protected IntentFilterFactory() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public IntentFilter withActions(IntentFilter filter, Function1 f) {
        f.apply(filter);
        return filter;
    }
}
