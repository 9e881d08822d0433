/*
 * Extends the Cast expanded controller with a menu holding the media-route button and, while
 * resumed, a session listener. When the session is ending with a media item loaded and playback
 * not idle, it sets MediaRegistry.castEnding and starts the player activity named by a string
 * resource, passing the item, position and playback info. The listener is added in onResume,
 * removed in onPause, and also removes itself once it fires.
 */
package jp.co.ixnerex.cencplayerlib.castplayer;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import app.cast.CastManager;
import app.cast.CastSessionListener;

import castres.CastIds;
import castres.CastMenus;
import castres.CastStrings;
import media.MediaRegistry;

public class ExpandedControlActivity extends ExpandedControllerActivity {

    /**
     * Keeps the listener registered in onResume so onPause removes that same instance; each resume
     * replaces it.
     */
    CastSessionListener sessionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(CastMenus.castMenu, menu);
        // Needs the menu inflated first, since it looks up the route item by its id in that menu.
        CastButtonFactory.setUpMediaRouteButton(this, menu, CastIds.mediaRouteMenuItem);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        CastManager castManager = CastManager.getInstance();
        SessionManager sessionManager = castManager.getSessionManager();
        sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        final CastManager castManager = CastManager.getInstance();
        SessionManager sessionManager = castManager.getSessionManager();
        sessionManager.addSessionManagerListener(sessionListener = new CastSessionListener() {

            @Override
            public void onSessionEnding(CastSession session) {
                super.onSessionEnding(session);
                if (castManager.getCurrentMediaItem() != null && !castManager.isPlaybackIdle()) {
                    // キャスト中の動画をローカルのプレイヤーで続きから再生する
                    MediaRegistry.castEnding = true;
                    Class<?> playerClass = null;
                    try {
                        // The player class is resolved at run time with Class.forName from the
                        // name held in the string resource.
                        String className = ExpandedControlActivity.this.getString(CastStrings.playerActivityClass);
                        playerClass = Class.forName(className);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(ExpandedControlActivity.this, playerClass);
                    intent.putExtra("movie", castManager.getCurrentMediaItem());
                    intent.putExtra("position", castManager.getPosition());
                    intent.putExtra("app_params", castManager.getCurrentPlaybackInfo());
                    ExpandedControlActivity.this.startActivity(intent);
                }
                // Removing itself after one call means a single session end starts at most one
                // player until the next onResume.
                sessionManager.removeSessionManagerListener(this, CastSession.class);
            }

        }, CastSession.class);
    }

}
