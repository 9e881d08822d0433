/*
 * Chooses the Activity class used for tabs from a tab-mode preference. The stored mode, or the
 * defaultTabMode resource when the preference is unset, is compared with the customTabMode
 * resource. A match selects the customTabActivity name with MainActivity as the fallback;
 * otherwise it selects the barTabActivity name with BarTabActivity as the fallback.
 * createTabLauncher wraps the chosen class in a TabLauncher.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.Serializable;

import app.drawer.MainActivity;

import app.launcher.TabLauncher;

import app.reflect.ClassResolver;

import app.resources.ResourceIds;

import scala.runtime.AbstractFunction0;

import jp.co.ixnerex.toaster.navigation.tab.BarTabActivity;

import scala.Option$;

public class TabActivityResolver {
    private final Context context;
    private final SharedPreferences preferences;

    public TabActivityResolver(Context context) {
        this.context = context;
        // Preferences are fetched once here and reused by every mode check.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private boolean isCustomTabEnabled() {
        String keyName = context.getString(ResourceIds.tabModeKey);
        final class DefaultModeSupplier extends AbstractFunction0<String> implements Serializable {
            public DefaultModeSupplier() {
                super();
            }

            @Override
            public final String apply() {
                return getTabPreferenceKey();
            }
        }
        // getString returns null when the key is unset; Option turns that into None, so the
        // default mode supplier is used.
        String storedValue = Option$.MODULE$.apply(getPreferences().getString(keyName, null)).getOrElse(new DefaultModeSupplier());
        String defaultValue = context.getString(ResourceIds.customTabMode);
        return storedValue == null ? defaultValue == null : storedValue.equals(defaultValue);
    }

    private SharedPreferences getPreferences() {
        return preferences;
    }

    public TabLauncher createTabLauncher() {
        return new TabLauncher(resolveTabActivity());
    }

    @SuppressWarnings("unchecked")
    public Class<? extends Activity> resolveTabActivity() {
        String stubClassName;
        Class<? extends Activity> fallbackClass;

        if (isCustomTabEnabled()) {
            stubClassName = context.getString(ResourceIds.customTabActivity);
            fallbackClass = MainActivity.class;
        } else {
            stubClassName = context.getString(ResourceIds.barTabActivity);
            fallbackClass = BarTabActivity.class;
        }

        // Both the class name and the fallback class go to ClassResolver.resolve, and its result
        // is returned unchanged.
        return ClassResolver.resolve(stubClassName, (Class<? extends Activity>) fallbackClass);
    }

    public final String getTabPreferenceKey() {
        return context.getString(ResourceIds.defaultTabMode);
    }
}
