package media;

/**
 * The app parameters that go with an item (the Cast hand-back's "app_params" extra): the offline
 * request model params.PlaybackInfo under the name the player and Cast code use.
 */
public class PlaybackInfo extends params.PlaybackInfo {
    private static final long serialVersionUID = 1L;
}
