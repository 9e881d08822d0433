/*
 * The state and commands of a player controller: a last-update timestamp, an optional current
 * player, and playback and visibility actions. PlayerControls works through these accessors.
 */
package app.ui;

import jp.dalrezo.sdk.player.MediaPlayer2;

import scala.Option;

public interface PlayerController {
    void setLastUpdate(long update);
    void setListeners(Option<MediaPlayer2> listeners);

    long getLastUpdate();
    Option<MediaPlayer2> getListeners();

    boolean isActive();

    void addListener(MediaPlayer2 player);

    void play();
    void pause();
    void seekTo(long pos);

    void show();
    void hide();

    void destroy();
}
