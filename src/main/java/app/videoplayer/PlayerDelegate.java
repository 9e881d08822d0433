/*
 * Static helpers that a player activity calls from its own lifecycle and menu callbacks. Each
 * helper first invokes the player's hook, then adds ActionBar or device-specific handling. They
 * cast the ActionBarPlayer to Activity or Context, so the player passed in must be an Activity or
 * the casts throw ClassCastException.
 */
package app.videoplayer;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;

public abstract class PlayerDelegate {
    public static void initPlayer(ActionBarPlayer player) {
    }

    public static boolean checkActionBarSupport(ActionBarPlayer player) {
        return ActionBarSupport.MODULE$.isActionBarSupported();
    }

    public static ActionBar.OnMenuVisibilityListener createVisibilityListener(ActionBarPlayer player) {
        return new ActionBarPlayer.MenuVisibilityListener(player);
    }

    /**
     * onPlayerCreate runs before the ActionBar is configured; nothing is configured when no bar is
     * found.
     */
    public static void setupActionBar(ActionBarPlayer actionBarPlayer, Bundle savedInstance) {
        actionBarPlayer.onPlayerCreate(savedInstance);
        ActionBarSupport.MODULE$.actionBarFor((Context) actionBarPlayer)
                .foreach(new ActionBarSetup(actionBarPlayer));
    }

    public static boolean handleMenuSelection(ActionBarPlayer player, MenuItem menuItem) {
        // The home (up) item finishes the Activity and is reported as handled; every other item
        // goes to the player.
        if (menuItem.getItemId() != android.R.id.home) {
            return player.handleMenuItem(menuItem);
        } else {
            ((Activity) player).finish();
            return true;
        }
    }

    public static void onPreparedFix(ActionBarPlayer player, MediaPlayer mediaPlayer) {
        player.onPlayerPrepared(mediaPlayer);

        // The workaround runs after the player's own prepared handling, and only when the player
        // asks for it and the device check passes.
        if (player.needsPlayerFix() && SonyDeviceCheck.MODULE$.isSonyDevice()) {
            player.applyDeviceWorkaround();
        }
    }
}
