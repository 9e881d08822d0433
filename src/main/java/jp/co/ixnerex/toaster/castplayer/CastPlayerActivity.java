/*
 * Player activity that uses a cast player fragment and sets up the media route button in onCreate.
 * It sets MediaRegistry.castPlayerActive to true on create and back to false in finish(), so the
 * flag tracks whether this player is open.
 */
package jp.co.ixnerex.toaster.castplayer;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastButtonFactory;

import app.cast2.CastViewIds;

import jp.co.ixnerex.cenclib.ExtendPlayerActivity;

import media.MediaRegistry;

public class CastPlayerActivity extends ExtendPlayerActivity {

    @Override
    public app.cast.ui.CastPlayerFragment createPlayerFragment() {
        return new app.cast.ui.CastPlayerFragment();
    }

    @Override
    protected String getContentUrl() {
        // When no content is set, this returns null instead of asking the parent for a URL.
        if (this.content != null) {
            return super.getContentUrl();
        } else {
            return null;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looked up only after super.onCreate, which is where the activity's views are built;
        // CastViewIds.overlayId must refer to a MediaRouteButton for the cast to succeed.
        MediaRouteButton mediaRouteButton = (MediaRouteButton) findViewById(CastViewIds.overlayId);

        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mediaRouteButton);

        MediaRegistry.castPlayerActive = true;
    }

    @Override
    public void finish() {
        // The flag is cleared only here in finish(), before the parent finishes the activity.
        MediaRegistry.castPlayerActive = false;
        super.finish();
    }
}
