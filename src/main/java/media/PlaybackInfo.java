package media;

import java.io.Serializable;

/**
 * The app parameters that go with an item (the Cast hand-back's "app_params" extra). The player
 * only carries them along.
 */
public class PlaybackInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
