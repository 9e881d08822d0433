package app.dialog2;

import android.os.Bundle;

/** Names of the ProgressChromeClient.ActionBarActivityMixin trait (bodies: web.WebActivityMixin). */
public final class DialogHosts {
    private DialogHosts() {
    }

    /** An action-bar activity that shows web page loading progress in its window. */
    public interface DialogHost {
        void jp$co$ixnerex$toaster$general$webkit$ProgressChromeClient$ActionBarActivityMixin$$super$onCreate(Bundle state);

        void jp$co$ixnerex$toaster$general$webkit$ProgressChromeClient$ActionBarActivityMixin$$super$onPostCreate(Bundle state);
    }
}
