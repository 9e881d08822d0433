/*
 * Receives Cast custom-channel messages for the namespace held in the namespace field. It treats
 * the text before the first comma as the message type, but no type has a case.
 */
package app.cast;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;

public class CastMessageReceiver implements Cast.MessageReceivedCallback {
    protected String namespace = "urn:x-cast:com.google.ads.ima.cast";

    public String getNamespace() {
        return namespace;
    }

    @Override
    public void onMessageReceived(CastDevice castDevice, String namespace, String message) {
        String receivedMessageData = message.split(",")[0];

        // No message types are handled.
        switch (receivedMessageData) {
        }
    }
}
