/*
 * Stand-in for the WSDRM rights SDK's per-context rights store (closed SDK, not served). Its
 * Provider looks up the usage limit of a licence; the stand-in grants none, so lookup gives null.
 * of(Context) and storeFor(Context) are the two names the callers use for the one store.
 */
package app.drm;

import android.content.Context;

public final class ContextHolder {
    private ContextHolder() {}

    public static Provider of(Context context) {
        return new Provider(context.getApplicationContext());
    }

    public static Provider storeFor(Context context) {
        return of(context);
    }

    public static class Provider {
        private final Context context;

        Provider(Context context) {
            this.context = context;
        }

        /** The limit of the given licence under the app's options, or null: none is granted. */
        public Limit lookup(License license, Object options) {
            return null;
        }
    }
}
