/*
 * Static shortcut that returns the default resume store for a context.
 */
package app.resume;

import android.content.Context;

public final class ResumeStores {
    public static ResumeStore obtain(Context context) {
        return ResumeStoreHolder.MODULE$.createStore(context);
    }
}
