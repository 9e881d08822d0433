package playback;

import android.graphics.Bitmap;

import jp.dalrezo.sdk.player.PlayerListener;

/**
 * What one panorama model shows and plays: where the sphere sits and how it is textured, and for
 * a video the URL, the player listener and the session key under which the player registers.
 */
public class ModelSpec {
    /** Movie URL given to the player. */
    public String url;
    /** Told of prepare, progress, end and errors (the VR view controller). */
    public PlayerListener listener;
    /** Key of the player in PlaybackSession; null for the one movie of the VR screen. */
    public String id;
    /** Handed to the player's Renderer. */
    public Object renderConfig;
    /** 3 = side by side: the PCE player halves its tile width. */
    public int stereoMode;

    public String name;
    public float[] position = {0f, 0f, 0f};
    public float radius = 10f;
    public Bitmap thumbnail;
    /** Scene type, the movie format: 1 mono, 2 top-bottom, 3 side by side (VR180), 4/5 dome master
     * (drawn mono); 6 = sphere with the look-down menu. */
    public int type;
    public float angleOffset;
    /** 2 = PCE/YUV rectangle, otherwise a textured sphere. */
    public int renderMode;
    /** Player mode of the request. */
    public int mode;
}
