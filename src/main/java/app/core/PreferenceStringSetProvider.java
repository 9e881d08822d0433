package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.Serializable;
import java.util.Set;

import app.resources.ResourceIds;

import h6.e_2;
import h6.l_2;

import q5.a1_2;
import q5.b1_2;

import r5.o2_2;
import r5.w6_2;

import collection.stream.u0_2;

/**
 * Reads the allowed page set from the default SharedPreferences, under the key named by the
 * pageSetKey resource.
 */
public class PreferenceStringSetProvider extends StringSetProvider {
    public PreferenceStringSetProvider(Context context) {
        super(context);
    }

    @Override
    public u0_2<String> getStringSet() {
        Context context = super.getContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        Context prefContext = super.getContext();
        String preferenceKey = prefContext.getString(ResourceIds.pageSetKey);

        // Converts the stored Set into the set type the filter expects.
        final class SetConverter extends l_2<Set<String>, u0_2<String>> implements Serializable {
            public SetConverter(PreferenceStringSetProvider provider) {
            }

            @Override
            public final u0_2<String> apply_2(Set<String> rawSet) {
                w6_2 immutableSet = (w6_2) o2_2.MODULE$.b(rawSet).a();
                return immutableSet.toSet_2();
            }
        }

        // DefaultSetSupplier yields the base class's resource defaults when no set is stored under
        // the key.
        final class DefaultSetSupplier extends e_2<u0_2<String>> implements Serializable {
            public DefaultSetSupplier() {
                super();
            }

            @Override
            public final u0_2<String> apply() {
                return getStringSetFromSuper();
            }
        }

        // The null default lets "never stored" be told apart from a stored set.
        Set<String> rawSet = preferences.getStringSet(preferenceKey, null);
        a1_2<Set<String>> setOption = b1_2.MODULE$.a(rawSet);

        SetConverter converter = new SetConverter(this);
        a1_2<u0_2<String>> converted = setOption.r(converter);

        return converted.p(new DefaultSetSupplier());
    }

    /**
     * Lets the local supplier class reach super.getStringSet(). Calling getStringSet() there would
     * run this override again and recurse without end.
     */
    public u0_2 getStringSetFromSuper() {
        return super.getStringSet();
    }
}
