/*
 * A callback that receives a player and a progress value; CurrentText implements it.
 */
package app.ui;

import jp.dalrezo.sdk.player.MediaPlayer2;

public interface ProgressListener {
    void onProgress(MediaPlayer2 player, long progress);
}
