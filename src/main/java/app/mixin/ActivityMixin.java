/*
 * Contract letting shared helpers call an activity's superclass onResume.
 */
package app.mixin;

import intents.UnitedBroadcastReceiver;

public interface ActivityMixin extends UnitedBroadcastReceiver.ReceiverHost {
    void superOnResume();
}
