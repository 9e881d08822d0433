package drm.vr;

import android.content.Intent;
import android.os.Bundle;

import drm.Rights;

/**
 * The helpers cast implementors to Context, ContextWrapper and Activity, so an implementor must be
 * an activity.
 */
public interface VrSink extends Rights.BasicRightsListener {
    void setRights(Rights.BasicRights rights);

    Rights.BasicRights getRightsManager();

    void onResult(int requestCode, int resultCode, Intent data);

    void startSink();

    void stopSink();

    void resumeSink();

    void pauseSink();

    void restoreState(Bundle savedState);

    void saveState(Bundle savedState);

    Rights.BasicRights getRights();
}
