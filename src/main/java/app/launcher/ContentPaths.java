/*
 * Turns an activity class, carried as a ClassTag, into an intent wrapper by passing its runtime
 * class and the context to the resolver.
 */
package app.launcher;

import android.content.Context;

import intents.IntentWrapper;

import resolvers.Resolvers;

import scala.reflect.ClassTag;

/** Binding of an activity class: builds the explicit intent that starts it. */
public class ContentPaths<A> {
    private final ClassTag<A> tag;
    private final Resolvers.Resolver resolver;

    public ContentPaths(ClassTag<A> tag, Resolvers.Resolver resolver) {
        this.tag = tag;
        this.resolver = resolver;
    }

    public IntentWrapper buildIntent(Context context) {
        return resolver.resolve(context, tag.runtimeClass());
    }

    /**
     * Gives the same result as buildIntent; it only forwards the call.
     */
    public IntentWrapper bind(Context context) {
        return buildIntent(context);
    }
}
