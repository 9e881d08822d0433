package player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;

import jp.co.ixnerex.cencplayerlib.offline.OfflineResourceIds;

/**
 * Opens the player screen on a local file, given as the intent's file URI. The player class is
 * named by the playerActivityClass string, as the library list's player start reads it.
 */
public final class PlayerLauncher {
    public static final PlayerLauncher MODULE$ = new PlayerLauncher();

    private PlayerLauncher() {
    }

    public void launch(Context context, File file) {
        try {
            Class<?> player = Class.forName(context.getString(OfflineResourceIds.resPlayerActivityClass));
            Intent intent = new Intent(context, player).setData(Uri.fromFile(file));
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            Log.w("PlayerLauncher", "no player: " + e.getMessage());
        }
    }
}
