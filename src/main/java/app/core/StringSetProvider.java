/*
 * Holds a Context and by default supplies the page-name set from the defaultPageSet string-array
 * resource. PreferenceStringSetProvider overrides getStringSet.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;

import app.resources.ResourceArrays;

import scala.Predef$;

import scala.collection.immutable.Set;

public class StringSetProvider {
    private final Context context;

    public StringSetProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String[] getDefaultStrings() {
        Resources resources = getContext().getResources();
        return resources.getStringArray(ResourceArrays.defaultPageSet);
    }

    public Set<String> getStringSet() {
        Predef$ contextOptions = Predef$.MODULE$;

        String[] defaultStrings = getDefaultStrings();
        // Converting to a set drops duplicate strings and their order.
        return contextOptions.refArrayOps(defaultStrings).toSet();
    }
}
