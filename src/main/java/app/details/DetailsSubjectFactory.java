/*
 * Singleton whose static initializer sets MODULE$; createSubject returns a new DetailsSubjectImpl
 * for each call.
 */
package app.details;

import android.content.Context;

import java.io.File;

public final class DetailsSubjectFactory {
    public static DetailsSubjectFactory MODULE$;
    static {
        new DetailsSubjectFactory();
    }
    private DetailsSubjectFactory() {
        MODULE$ = this;
    }
    public DetailsSubject createSubject(Context context, File file) {
        return new DetailsSubjectImpl(context, file);
    }
}
