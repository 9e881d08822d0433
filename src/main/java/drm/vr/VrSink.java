/*
 * Callbacks that a rights-aware activity implements so VrSinkHelper can drive it. The helper casts
 * implementers to Activity and ContextWrapper, so they must be activities. The helper also stores
 * the session through setRights.
 */
package drm.vr;

import android.content.Intent;
import android.os.Bundle;

import app.drm.RightsTypes;

public interface VrSink extends RightsTypes.RightsListener {
    void setRights(RightsTypes.RightsSession rights);

    RightsTypes.RightsSession getRightsManager();

    void onResult(int requestCode, int resultCode, Intent data);

    void startSink();

    void stopSink();

    void resumeSink();

    void pauseSink();

    void restoreState(Bundle savedState);

    void saveState(Bundle savedState);

    RightsTypes.RightsSession getRights();
}
