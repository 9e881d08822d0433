/*
 * Contract that DetailsBinder reads from: a context, a data file, its FileSession, and a
 * start-player click listener together with its setter.
 */
package app.details;

import android.content.Context;
import android.view.View;

import java.io.File;

/*
    Source of FileSession.

    Wrapper around Context and File.
 */
public interface DetailsSubject {
    void jp$co$ixnerex$toaster$content$DetailsSubject$_setter_$startPlayer_onClick_$eq(View.OnClickListener child);
    View.OnClickListener startPlayer_onClick();
    void startPlayerActivity();
    Context context();
    File dataFile();
    FileSession contentInfo();
}
