/*
 * resolver returns a new Resolver on each call, and that Resolver delegates to
 * IntentFactory.MODULE$.createExplicitIntent. The arguments are passed in the reverse order: class
 * first, then context.
 */
package resolvers;

import android.content.Context;

import intents.IntentFactory;
import intents.IntentWrapper;

/** Resolves an activity class to the explicit intent that starts it. */
public class Resolvers {
    public static final Resolvers MODULE$ = new Resolvers();

    protected Resolvers() {
    }

    public interface Resolver {
        IntentWrapper resolve(Context context, Class<?> activityClass);
    }

    public Resolver resolver() {
        return new Resolver() {
            @Override
            public IntentWrapper resolve(Context context, Class<?> activityClass) {
                return IntentFactory.MODULE$.createExplicitIntent(activityClass, context);
            }
        };
    }
}
