/*
 * Carries the prepared player and its controller. onPrepared posts it to the UI thread, where run
 * adds the player to every player view.
 */
package app.vr.view;

import jp.dalrezo.sdk.player.MediaPlayer2;

public final class PlayerStartThread extends Thread {

    public final MediaPlayer2 player;

    private final DefaultViewController owner;

    @Override
    public void run() {
        this.owner.getMovieViews().foreach(new PlayerStartAction(this));
    }

    public PlayerStartThread(DefaultViewController owner, MediaPlayer2 player) {
        this.player = player;
        this.owner = owner;
    }
}
