/*
 * Static entry point that builds the DetailsSubject for a file by delegating to
 * DetailsSubjectFactory.
 */
package app.details;

import android.content.Context;

import java.io.File;

public final class SessionFactory {
    public static DetailsSubject create(Context context, File file) {
        return DetailsSubjectFactory.MODULE$.createSubject(context, file);
    }
}
