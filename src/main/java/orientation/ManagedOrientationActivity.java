package orientation;

import android.os.Bundle;

/**
 * The ManagedOrientationActivity trait under the names the settings screen uses (bodies:
 * ManagedOrientationSupport); s2.ManagedOrientationHost is the same trait as the main activities spell it.
 */
public interface ManagedOrientationActivity {
    interface OrientationListener extends ManagedOrientation.Listener {
    }

    OrientationListener jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$listener();

    void jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$_setter_$jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$listener_$eq(OrientationListener listener);

    void jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$super$onCreate(Bundle state);

    void jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$super$onDestroy();
}
