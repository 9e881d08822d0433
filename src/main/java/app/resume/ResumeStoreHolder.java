/*
 * Singleton entry point that opens the resume store under the provider's default store name for a
 * given context.
 */
package app.resume;

import android.content.Context;

public final class ResumeStoreHolder {
    public static ResumeStoreHolder MODULE$;

    static {
        new ResumeStoreHolder();
    }

    private ResumeStoreHolder() {
        MODULE$ = this;
    }

    public ResumeStore createStore(Context context) {
        ResumeStoreProvider resumeStoreProvider = ResumeStoreProvider.MODULE$;
        return resumeStoreProvider.openStore(context, resumeStoreProvider.getDefaultStoreName());
    }
}
