package jp.co.ixnerex.toaster.video.widget;

import android.widget.MediaController;

import java.lang.ref.WeakReference;

/** A weak link from a button to the player it controls. */
public final class PlayerReference {
    public final WeakReference<MediaController.MediaPlayerControl> player;

    public PlayerReference(WeakReference<MediaController.MediaPlayerControl> player) {
        this.player = player;
    }
}
