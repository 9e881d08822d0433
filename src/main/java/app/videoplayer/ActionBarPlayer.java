/*
 * Contract between a player activity and the PlayerDelegate helpers. It holds the lifecycle and
 * menu hooks the helpers call back into and a device-workaround pair. A nested host interface
 * exposes a media controller's base hide, show and key dispatch, so PlayerKeyDelegate can wrap
 * them.
 */
package app.videoplayer;

import android.app.ActionBar;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import jp.co.ixnerex.toaster.video.widget.ViewInfo;

public interface ActionBarPlayer extends ViewInfo
{
    /**
     * ActionBarSetup registers this listener on the ActionBar. Only the opening of the menu acts;
     * closing the menu does nothing here.
     */
    public static final class MenuVisibilityListener implements ActionBar.OnMenuVisibilityListener {
        private final ActionBarPlayer player;

        public MenuVisibilityListener(ActionBarPlayer player) {
            this.player = player;
        }

        @Override
        public void onMenuVisibilityChanged(boolean isVisible) {
            // keeps the controller shown for 24 hours while the menu is open
            if (isVisible)
                player.getMediaController().show(86400000);

        }
    }

    void onPlayerCreate(Bundle bundle);

    void onPlayerPrepared(MediaPlayer mediaPlayer);

    boolean handleMenuItem(MenuItem menuItem);

    /**
     * PlayerDelegate.onPreparedFix calls applyDeviceWorkaround only when needsPlayerFix returns
     * true and the manufacturer/model check passes.
     */
    boolean needsPlayerFix();
    void applyDeviceWorkaround();


    public static interface MediaControllerHost {
        
        
        void superHide();

        
        
        boolean superDispatchKeyEvent(KeyEvent keyEvent);

        void superShow(int timeout);

        BackKeyListener onKeyListener();

        void setOnKeyListener(BackKeyListener keyListener);
    }

}
