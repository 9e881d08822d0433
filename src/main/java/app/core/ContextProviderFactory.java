/*
 * Singleton factory whose static initializer publishes its instance in MODULE$; createProvider
 * always builds a preference-backed string set provider.
 */
package app.core;

import android.content.Context;

public class ContextProviderFactory {
    public static ContextProviderFactory MODULE$;
    static {
        new ContextProviderFactory();
    }

    public ContextProviderFactory() {
        MODULE$ = this;
    }

    public StringSetProvider createProvider(Context context) {
        return new PreferenceStringSetProvider(context);
    }
}
