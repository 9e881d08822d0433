/*
 * resumeMixin runs the superclass onResume, then initializes ContextHelper; the mixin must be a
 * Context.
 */
package app.mixin;

import android.content.Context;

import app.context.ContextHelper;

public abstract class MixinHelper {
    public static void initMixin(ActivityMixin mixin) {
    }

    public static void resumeMixin(ActivityMixin mixin) {
        mixin.superOnResume();
        ContextHelper.ensureInitialized((Context) mixin);
    }
}
