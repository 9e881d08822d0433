/*
 * Declares what a mixed-in activity must supply: a getter and a setter for its orientation
 * listener, and access to the superclass onCreate and onDestroy, so helper bodies can run the
 * parent steps.
 */
package s2;

import android.os.Bundle;

import orientation.ManagedOrientation;

/**
 * The ManagedOrientationActivity trait: an activity whose screen orientation follows the
 * orientation preference (bodies: orientation.ManagedOrientationHelper).
 */
public interface ManagedOrientationHost {
    ManagedOrientation.Listener jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$listener();

    void jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$_setter_$jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$listener_$eq(ManagedOrientation.Listener listener);

    /**
     * Shared bodies call this to reach the superclass step without re-entering the override.
     */
    void jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$super$onCreate(Bundle state);

    void jp$co$ixnerex$toaster$general$app$ManagedOrientationActivity$$super$onDestroy();
}
