package app.player;

/** Told when the VR screen has stayed in focus for the player's interval. */
public interface VrPlayerListener {
    void onIdle();
}
