/*
 * Reads the allowed page-name set from the default shared preferences, under a key named by a
 * string resource. A stored set is copied into an immutable Scala set. When the key is absent, the
 * resource defaults from StringSetProvider are used instead.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.Serializable;

import app.resources.ResourceIds;

import scala.runtime.AbstractFunction0;
import h6.l_2;

import scala.Option;
import scala.Option$;

import scala.collection.JavaConverters$;
import scala.collection.TraversableOnce;

import scala.collection.immutable.Set;

public class PreferenceStringSetProvider extends StringSetProvider {
    public PreferenceStringSetProvider(Context context) {
        super(context);
    }

    @Override
    public Set<String> getStringSet() {
        Context context = super.getContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        Context prefContext = super.getContext();
        String preferenceKey = prefContext.getString(ResourceIds.pageSetKey);

        final class SetConverter extends l_2<java.util.Set<String>, Set<String>> implements Serializable {
            public SetConverter(PreferenceStringSetProvider provider) {
            }

            @Override
            public final Set<String> apply_2(java.util.Set<String> rawSet) {
                // toSet builds a new immutable set, so later changes to the Java set returned by
                // preferences do not show through.
                return ((TraversableOnce) JavaConverters$.MODULE$.asScalaSetConverter(rawSet).asScala()).toSet();
            }
        }

        final class DefaultSetSupplier extends AbstractFunction0<Set<String>> implements Serializable {
            public DefaultSetSupplier() {
                super();
            }

            @Override
            public final Set<String> apply() {
                // Goes through getStringSetFromSuper because calling getStringSet here would reach
                // this override again and recurse without end.
                return getStringSetFromSuper();
            }
        }

        // A stored but empty set is not null, so it is returned as an empty set and no default
        // applies.
        java.util.Set<String> rawSet = preferences.getStringSet(preferenceKey, null);
        Option<java.util.Set<String>> setOption = Option$.MODULE$.apply(rawSet);

        SetConverter converter = new SetConverter(this);
        Option<Set<String>> converted = setOption.map(converter);

        return converted.getOrElse(new DefaultSetSupplier());
    }

    public Set getStringSetFromSuper() {
        return super.getStringSet();
    }
}
